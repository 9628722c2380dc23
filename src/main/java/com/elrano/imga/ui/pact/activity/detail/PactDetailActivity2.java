/*
 * Shows the same contract details as PactDetailActivity, using the activity_pact_detail layout: a
 * header with number and date and a pager of task, collection and records fragments. Here each
 * select method both updates the button highlight and scrolls the pager to its page (0, 1 or 2),
 * so onSwitch only dispatches by view id. The pager has no page-change listener, so only button
 * clicks change which button is highlighted. DATA_INTENT and DATA_INTENT2 are both required before
 * any content is built.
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
public class PactDetailActivity2 extends BaseUIActivity implements PactDetailViewInterf {

    public static final int TASK_VIEWID = R.id.btn_pactdetail_task;
    public static final int COLLECTION_VIEWID = R.id.btn_pactdetail_collection;
    public static final int RECORDS_VIEWID = R.id.btn_pactdetail_records;
    @ViewInject(value = TASK_VIEWID)
    protected Button taskView ;
    @ViewInject(value = COLLECTION_VIEWID)
    protected Button collectionView ;
    @ViewInject(value = RECORDS_VIEWID)
    protected Button RecordsView ;
    @ViewInject(value = R.id.vp_container)
    SWViewPager detailVp;
    @ViewInject(value = R.id.tv_pactnum)
    private TextView pactNumTv;
    @ViewInject(value = R.id.tv_date)
    private TextView dateTv;
    /**
     * List order fixes the page indices that the select methods pass to setCurrentItem: 0 tasks, 1
     * collection, 2 records.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    PactTaskListFragment pactTaskListFragment;
    CollectionFragment collectionFragment;
    RecordsFragment recordsFragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr("合同详情");
        // Without both extras setup ends here, leaving the header empty and the pager without an
        // adapter.
        if(getIntent()==null||getIntent().getSerializableExtra("DATA_INTENT")==null||getIntent().getSerializableExtra("DATA_INTENT2")==null)return ;
        onUIInit();
        pactTaskListFragment = new PactTaskListFragment();
        collectionFragment = new CollectionFragment();
        recordsFragment = new RecordsFragment();
        fragments.add(pactTaskListFragment);
        fragments.add(collectionFragment);
        fragments.add(recordsFragment);
        // No offscreen limit is set here, so the pager keeps its default limit for how many pages
        // beside the current one stay attached.
        detailVp.setAdapter(new PactDetailVPAdpater(getSupportFragmentManager(),fragments));
        // Runs after the adapter is set so that setCurrentItem(0) has a page to move to.
        selectTask();
    }
    @Override
    protected int setContaineView() {
        return R.layout.activity_pact_detail;
    }

    @Event(value = {TASK_VIEWID,COLLECTION_VIEWID,RECORDS_VIEWID})
    private void onSwitch(View view){
        switch (view.getId()){
            case TASK_VIEWID:
                selectTask();
                break;
            case COLLECTION_VIEWID:
                selectCollection();
                break;
            case RECORDS_VIEWID:
                selectRecords();
                break;
        }
    }

    @Override
    public void selectCollection(){
        taskView.setSelected(false);
        collectionView.setSelected(true);
        RecordsView.setSelected(false);
        collectionView.setTextColor(Color.WHITE);
        taskView.setTextColor(getResources().getColor(R.color.common_main_color));
        RecordsView.setTextColor(getResources().getColor(R.color.common_main_color));
        detailVp.setCurrentItem(1,true);
    }

    /**
     * 选择记录
     */
    @Override
    public void selectRecords(){
        taskView.setSelected(false);
        collectionView.setSelected(false);
        RecordsView.setSelected(true);
        RecordsView.setTextColor(Color.WHITE);
        collectionView.setTextColor(getResources().getColor(R.color.common_main_color));
        taskView.setTextColor(getResources().getColor(R.color.common_main_color));
        detailVp.setCurrentItem(2,true);
    }
    @Override
    public void selectTask(){
        taskView.setSelected(true);
        collectionView.setSelected(false);
        RecordsView.setSelected(false);

        taskView.setTextColor(Color.WHITE);
        collectionView.setTextColor(getResources().getColor(R.color.common_main_color));
        RecordsView.setTextColor(getResources().getColor(R.color.common_main_color));
        detailVp.setCurrentItem(0,true);
    }

    /**
     * Reads the contract from DATA_INTENT2 and shows its number and its creation time formatted as
     * a date string.
     */
    public void onUIInit(){
        Sconstracts sconstracts = (Sconstracts) getIntent().getSerializableExtra("DATA_INTENT2");
        if(sconstracts==null)return;
        pactNumTv.setText(StringUtil.getStr(sconstracts.getContractNum()));
        dateTv.setText(StringUtil.getStr(DateFormat.convent_YYYYMMDDStr(sconstracts.getCreatedTime())));
    }

}
