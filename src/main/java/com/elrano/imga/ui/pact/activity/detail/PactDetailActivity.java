/*
 * Shows one contract's details: a header with its number and creation date, and a swipeable pager
 * of three fragments (tasks, collection, records) driven by three tab buttons. The contract
 * arrives as the Serializable extra DATA_INTENT2, sent by PactListActivity, and DATA_INTENT must
 * also be set or no content is built. Tab clicks go through onSwitch, which highlights a button
 * and moves the pager; swipes go through the page-change listener, which only highlights. The
 * three select methods keep exactly one button selected with white text and the other two in the
 * main color.
 */
package com.elrano.imga.ui.pact.activity.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.base.listener.BaseOnPagerChangeListener;
import com.elrano.imga.ui.base.view.SWViewPager;
import com.elrano.imga.ui.pact.adapter.detail.PactDetailVPAdpater;
import com.elrano.imga.ui.pact.bean.list.resbean.Sconstracts;
import com.elrano.imga.ui.pact.fragment.detail.CollectionFragment;
import com.elrano.imga.ui.pact.fragment.detail.PactTaskListFragment;
import com.elrano.imga.ui.pact.fragment.detail.RecordsFragment;
import com.elrano.imga.ui.pact.interf.PactDetailViewInterf;
import com.elrano.imga.util.DateFormat;
import com.elrano.imga.util.StringUtil;

import java.util.ArrayList;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 合同详情
 */
public class PactDetailActivity extends BaseUIActivity implements PactDetailViewInterf {

    public static final int TASK_VIEWID         = R.id.btn_pactdetail_task;
    public static final int COLLECTION_VIEWID   = R.id.btn_pactdetail_collection;
    public static final int RECORDS_VIEWID      = R.id.btn_pactdetail_records;
    @ViewInject(value = TASK_VIEWID)
    protected Button        taskView;
    @ViewInject(value = COLLECTION_VIEWID)
    protected Button        collectionView;
    @ViewInject(value = RECORDS_VIEWID)
    protected Button        RecordsView;
    @ViewInject(value = R.id.vp_container)
    SWViewPager        detailVp;
    @ViewInject(value = R.id.tv_pactnum)
    private TextView   pactNumTv;
    @ViewInject(value = R.id.tv_date)
    private TextView   dateTv;
    /**
     * Page order here defines the index used everywhere: 0 tasks, 1 collection, 2 records,
     * matching both onSwitch and onPageSelected.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    PactTaskListFragment pactTaskListFragment;
    CollectionFragment   collectionFragment;
    RecordsFragment      recordsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr("合同详情");
        // Both extras must be present; otherwise onCreate stops after setting the title, so
        // neither the header nor the pager is filled.
        if (getIntent() == null || getIntent().getSerializableExtra("DATA_INTENT") == null||getIntent().getSerializableExtra("DATA_INTENT2")==null) return;
        onUIInit();
        pactTaskListFragment = new PactTaskListFragment();
        collectionFragment = new CollectionFragment();
        recordsFragment = new RecordsFragment();
        fragments.add(pactTaskListFragment);
        fragments.add(collectionFragment);
        fragments.add(recordsFragment);
        // With a limit equal to the fragment count (3), the pager keeps every page attached
        // instead of dropping off-screen ones when tabs change.
        detailVp.setOffscreenPageLimit(fragments.size());
        detailVp.setAdapter(new PactDetailVPAdpater(getSupportFragmentManager(), fragments));
        // A swipe has already moved the pager, so this listener only updates the button highlight
        // and calls no setCurrentItem.
        detailVp.addOnPageChangeListener(new BaseOnPagerChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        selectTask();
                        break;
                    case 1:
                        selectCollection();
                        break;
                    case 2:

                        selectRecords();
                        break;
                }
            }
        });
        // Tab state starts on tasks to match page 0, the pager's initial item.
        selectTask();
    }

    @Override
    protected int setContaineView() {
        return R.layout.activity_pact_detail2;
    }

    /**
     * A click first highlights the button, then scrolls the pager with animation; if the page
     * changes, onPageSelected runs the same select method again, which sets identical state.
     */
    @Event(value = {TASK_VIEWID, COLLECTION_VIEWID, RECORDS_VIEWID})
    private void onSwitch(View view) {
        switch (view.getId()) {
            case TASK_VIEWID:
                selectTask();
                detailVp.setCurrentItem(0, true);
                break;
            case COLLECTION_VIEWID:
                selectCollection();
                detailVp.setCurrentItem(1, true);
                break;
            case RECORDS_VIEWID:
                selectRecords();
                detailVp.setCurrentItem(2, true);
                break;
        }
    }

    /**
     * Only collectionView ends selected and white; e.g. tapping it after tasks turns taskView back
     * to the main color.
     */
    @Override
    public void selectCollection() {
        taskView.setSelected(false);
        collectionView.setSelected(true);
        RecordsView.setSelected(false);
        collectionView.setTextColor(Color.WHITE);
        taskView.setTextColor(getResources().getColor(R.color.common_main_color));
        RecordsView.setTextColor(getResources().getColor(R.color.common_main_color));
    }

    /**
     * 选择记录
     */
    @Override
    public void selectRecords() {
        taskView.setSelected(false);
        collectionView.setSelected(false);
        RecordsView.setSelected(true);
        RecordsView.setTextColor(Color.WHITE);
        collectionView.setTextColor(getResources().getColor(R.color.common_main_color));
        taskView.setTextColor(getResources().getColor(R.color.common_main_color));
    }

    @Override
    public void selectTask() {
        taskView.setSelected(true);
        collectionView.setSelected(false);
        RecordsView.setSelected(false);

        taskView.setTextColor(Color.WHITE);
        collectionView.setTextColor(getResources().getColor(R.color.common_main_color));
        RecordsView.setTextColor(getResources().getColor(R.color.common_main_color));
    }

    /**
     * Fills the header from DATA_INTENT2: the contract number as given and the creation time
     * formatted by DateFormat.convent_YYYYMMDDStr, each passed through StringUtil.getStr before
     * display. It returns early on a missing extra, so it can also be called outside onCreate.
     */
    public void onUIInit() {
        Sconstracts sconstracts = (Sconstracts) getIntent().getSerializableExtra("DATA_INTENT2");
        if (sconstracts == null) return;
        pactNumTv.setText(StringUtil.getStr(sconstracts.getContractNum()));
        dateTv.setText(StringUtil.getStr(DateFormat.convent_YYYYMMDDStr(sconstracts.getCreatedTime())));
    }

}
