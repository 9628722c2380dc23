/*
 * Customer detail screen whose intent carries a whole CustomerListResBean.Result.Customer object
 * under DATA_INTENT, passed on to three pager pages: customer info, configuration and task list.
 * Taps on the three buttons through onSwitch and swipes through the page listener both call a
 * select method that moves the pager, selects one button in white, resets the other two and sets
 * the page title. With no extra nothing is built, the pager gets no adapter and the title stays
 * the customer detail one.
 */
package com.elrano.imga.ui.customer.activity.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.base.listener.BaseOnPagerChangeListener;
import com.elrano.imga.ui.customer.adapter.CustomerDetailVPAdpater;
import com.elrano.imga.ui.customer.bean.resbean.CustomerListResBean;
import com.elrano.imga.ui.customer.fragment.detail.ConfigurationFragment;
import com.elrano.imga.ui.customer.fragment.detail.CustomerInfoFragment;
import com.elrano.imga.ui.customer.fragment.detail.CustomerTaskListFragment;
import com.elrano.imga.ui.task.interf.TaskDetailViewInterf;

import java.util.ArrayList;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 客户详情
 */
public class CustomerDetailActivity2 extends BaseUIActivity implements TaskDetailViewInterf {

    /**
     * Customer object from the intent; null when the extra is missing.
     */
    CustomerListResBean.Result.Customer customer;
    /**
     * Button ids reused as case labels in onSwitch.
     */
    public static final int CUSTOMER_ID = R.id.btn_taskdetail_customer;
    public static final int CONFIGURATION_ID = R.id.btn_taskdetail_configuration;
    public static final int CORRESPONDENCE_ID = R.id.btn_taskdetail_correspondence;
    @ViewInject(R.id.btn_taskdetail_customer)
    protected Button customerView;
    @ViewInject(R.id.btn_taskdetail_configuration)
    protected Button configurationView;
    @ViewInject(R.id.btn_taskdetail_correspondence)
    protected Button correspondenceView;
    @ViewInject(R.id.vp_container)
    protected ViewPager detailVp;
    /**
     * Pages in order 0 info, 1 configuration, 2 task list; the select methods and the page
     * listener use these indexes.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置标题
        setTitleStr(R.string.string_customer_detail);
        if (getIntent() != null && getIntent().getSerializableExtra("DATA_INTENT") != null) {
            // The cast needs the extra to be that Customer type; any other Serializable throws
            // ClassCastException here.
            customer = (CustomerListResBean.Result.Customer) getIntent()
                    .getSerializableExtra("DATA_INTENT");
            CustomerInfoFragment customerInfoFragment;// 客户信息Fragment

            customerInfoFragment = new CustomerInfoFragment();
            // Each fragment receives a Bundle of its own holding the same customer object under
            // DATA_INTENT.
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("DATA_INTENT", customer);
            customerInfoFragment.setArguments(bundle1);
            fragments.add(customerInfoFragment);
            ConfigurationFragment configurationFragment = new ConfigurationFragment();// 配置
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA_INTENT", customer);
            configurationFragment.setArguments(bundle);// 客户信息传过去
            fragments.add(configurationFragment);

            CustomerTaskListFragment correspondenceFragment = new CustomerTaskListFragment();// 沟通
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("DATA_INTENT", customer);
            correspondenceFragment.setArguments(bundle2);// 客户信息传过去
            fragments.add(correspondenceFragment);
            // No offscreen limit is set; a swipe updates the buttons and the title as a tap does.
            detailVp.setAdapter(new CustomerDetailVPAdpater
                    (getSupportFragmentManager(), fragments));
            detailVp.addOnPageChangeListener(new BaseOnPagerChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // With three pages only these three positions arise.
                    switch (position) {
                        case 0:
                            selectConstomer();
                            break;
                        case 1:
                            selectConfigration();
                            break;
                        case 2:
                            selectCorrespondence();
                            break;
                    }
                }
            });
            // Shows page 0 with the customer button selected, replacing the title set above with
            // the customer info title.
            selectConstomer();// 初始化选择客户
        }

    }

    @Override
    protected int setContaineView() {
        return R.layout.activity_customer_detail2;
    }

    /**
     * xUtils routes clicks on the three buttons to this method.
     */
    @Event(value = {R.id.btn_taskdetail_customer,
            R.id.btn_taskdetail_configuration,
            R.id.btn_taskdetail_correspondence
    })
    private void onSwitch(View v) {
        // Matches the clicked view's id; any other id does nothing.
        switch (v.getId()) {
            case CUSTOMER_ID:
               selectConstomer();
                break;
            case CONFIGURATION_ID:
                selectConfigration();
                break;
            case CORRESPONDENCE_ID:
                selectCorrespondence();
                break;
        }
    }

    /**
     * Each select method leaves exactly one button selected with white text and the other two in
     * color_text_main.
     */
    @Override
    public void selectConstomer() {


        // When this changes the page, ViewPager fires onPageSelected during the call, so the
        // listener runs this method again before the lines below; both runs apply the same state.
        detailVp.setCurrentItem(0, true);
        customerView.setSelected(true);
        configurationView.setSelected(false);
        correspondenceView.setSelected(false);
        customerView.setTextColor(Color.WHITE);
        configurationView.setTextColor(getResources().getColor
                (R.color.color_text_main));
        correspondenceView.setTextColor(getResources().getColor
                (R.color.color_text_main));
        setTitleStr(R.string.string_detail_customerinfo);


    }

    @Override
    public void selectConfigration() {

        // Same pattern for page 1, setting the title before the text colors; the order makes no
        // difference to the result.
        detailVp.setCurrentItem(1, true);
        customerView.setSelected(false);
        configurationView.setSelected(true);
        correspondenceView.setSelected(false);
        setTitleStr(R.string.string_detail_configuration);
        customerView.setTextColor(getResources().getColor
                (R.color.color_text_main));
        configurationView.setTextColor(Color.WHITE);
        correspondenceView.setTextColor(getResources().getColor
                (R.color.color_text_main));

    }

    @Override
    public void selectCorrespondence() {
        // Same pattern for page 2, with the correspondence title.
        detailVp.setCurrentItem(2, true);
        customerView.setSelected(false);
        configurationView.setSelected(false);
        correspondenceView.setSelected(true);
        setTitleStr(R.string.string_detail_correspondence);
        customerView.setTextColor(getResources().getColor
                (R.color.color_text_main));
        configurationView.setTextColor(getResources().getColor
                (R.color.color_text_main));
        correspondenceView.setTextColor(Color.WHITE);

    }
}
