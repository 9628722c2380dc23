/*
 * Shows a customer's basic details (company, contact, phone, property, address) and opens a map
 * for the address when its row is tapped. The customer id comes from the fragment arguments in
 * onCreate, along with a new CustomerDetailLogic. onViewCreated sets the pull-to-refresh listener
 * and starts the first load. The network callback stops the loading indicator, ends any refresh
 * animation and passes a successful response to onUIDataInit. The address click handler reads the
 * address back from its text view, so it depends on a load having filled that view.
 */
package com.elrano.imga.ui.customer.fragment.detail;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elrano.imga.R;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.ui.base.fragment.BaseFragment;
import com.elrano.imga.ui.base.interf.OnNetFinishInterf;
import com.elrano.imga.ui.customer.bean.reqbean.CustomerInfoReqBean;
import com.elrano.imga.ui.customer.bean.resbean.CustomerInfoResBean;
import com.elrano.imga.ui.customer.bean.resbean.CustomerResBean;
import com.elrano.imga.ui.customer.logic.detail.CustomerDetailLogic;
import com.elrano.imga.util.BDMapUtil;
import com.elrano.imga.util.StringUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 模块功能：客户信息详情
 */
@ContentView(R.layout.fragment_customer_detail_customerinfo)
public class CustomerInfoFragment extends BaseFragment {

    /**
     * Compile-time constant so it can serve as a case label in onClickEvent.
     */
    public static final int VID_ADDR = R.id.rl_addr;
    @ViewInject(R.id.tv_companyname)
    private TextView companyNameTv;
    @ViewInject(R.id.tv_manname)
    private TextView manNameTv;
    @ViewInject(R.id.tv_phone)
    private TextView phoneTv;
    @ViewInject(R.id.tv_customerproperty)
    private TextView customerPropertyTv;
    @ViewInject(R.id.tv_companyaddr)
    private TextView companyAddrTv;
    @ViewInject(R.id.tv_mixingstationnumber)
    private TextView mixingStationNumberTv;
    @ViewInject(R.id.refresh)
    MaterialRefreshLayout refreshLayout;
    /**
     * Customer id from the arguments; null when they are missing or hold another type, which makes
     * onNetWorkReqStart return false.
     */
    Integer id;

    CustomerDetailLogic logic = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logic = new CustomerDetailLogic(getActivity());
        //获取路由过来的数据
        try {
            // Any failure here, such as a null bundle, is caught below, leaving id null.
            id = (Integer) getArguments().getSerializable("DATA_INTENT");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates to the base class, which inflates the layout named in the ContentView
        // annotation.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onUIinit();
        // The first load passes no callback because no refresh animation is running yet.
        onNetInit(null);
    }

    /**
     * 界面初始化
     */
    private void onUIinit() {
        // Only a pull-down refresh is handled here; its callback ends that refresh once the
        // request fails or succeeds.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {//加载刷新
                onNetInit(new OnNetFinishInterf() {
                    @Override
                    public void onNetFinish() {
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    /**
     * 网络初始化
     */
    private void onNetInit(final OnNetFinishInterf onNetFinishInterf) {
        final CustomerInfoReqBean reqBean = new CustomerInfoReqBean();
        reqBean.set_id(StringUtil.getStr(id));
        // The Integer id set here is what onNetWorkReqStart checks for null.
        reqBean.setIdSch(id);
        logic.onLoadNetCustomerInfoData(reqBean, new OnNetWorkResInterf<CustomerInfoResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                onStarLoading();
                return reqBean.getIdSch() != null;
            }

            @Override
            public void onNetWorkFail(int type, String errMsg) {
                onStopLoading();
                // Ends the refresh even on failure so the spinner does not stay visible.
                if (onNetFinishInterf != null)
                    onNetFinishInterf.onNetFinish();
            }

            @Override
            public void onNetWorkResSuccess(CustomerInfoResBean resBean) {
                onStopLoading();
                if (onNetFinishInterf != null)
                    onNetFinishInterf.onNetFinish();
                onUIDataInit(resBean);
            }
        });
    }

    /**
     * 界面数据初始化
     */
    public void onUIDataInit(CustomerInfoResBean resBean) {
        // Returns without change when the response, its result or the customer is missing, keeping
        // the previous text.
        if (resBean == null || resBean.getResult() == null || resBean.getResult().getCustomer() == null)
            return;
        CustomerResBean customerResBean = resBean.getResult().getCustomer();
        try {
            //公司名
            companyNameTv.setText(customerResBean.getSuperiorBelong());
            // The underline is added to the paint's flags, so antialiasing stays on; it marks the
            // address as tappable.
            companyAddrTv.getPaint().setFlags(companyAddrTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            //地址
            companyAddrTv.setText(customerResBean.getAddress());
            // Phone and property go to setText as returned, without StringUtil.getStr.
            phoneTv.setText(customerResBean.getFixedPhone());
            customerPropertyTv.setText(customerResBean.getProperty());
            //联系人/联系方式
            manNameTv.setText(StringUtil.getStr(
                    customerResBean.getsContact() == null ? "" : customerResBean.getsContact().getName()) + "/" +
                    StringUtil.getStr(customerResBean.getsContact() == null ? "" : customerResBean.getsContact().getPhone()));
        } catch (Exception e) {
            // Fields set before an exception keep their new values.
            e.printStackTrace();
        }

    }

    /**
     * The annotation binds clicks on the address row to this method.
     */
    @Event(R.id.rl_addr)
    private void onClickEvent(View view) {
        switch (view.getId()) {
            case VID_ADDR:
                // Uses whatever the address view currently shows, so a tap before any successful
                // load passes the layout's initial text.
                BDMapUtil.getInstance().goTo(getActivity(), companyAddrTv.getText().toString());
                break;
        }

    }

}
