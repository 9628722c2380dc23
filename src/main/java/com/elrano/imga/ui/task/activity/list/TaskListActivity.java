/*
 * Shows the task list screen: a ViewPager with two pages (pending tasks at index 0, finished tasks
 * at index 1) and eight summary TextViews filled from a network request. onCreate sets the title,
 * binds the tab menu to the pager, then onLoadTaskData sends the summary request and builds the
 * fragments and pager adapter, and finally page 0 is selected. Tab clicks and page swipes both go
 * through onSwitchNotFinished and onSwitchFinished, which move the pager with a smooth scroll. A
 * failed summary request changes nothing on screen.
 */
package com.elrano.imga.ui.task.activity.list;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.base.fragment.BaseFragment;
import com.elrano.imga.ui.base.listener.BaseOnPagerChangeListener;
import com.elrano.imga.ui.base.view.SwithMenu;
import com.elrano.imga.ui.home.bean.reqbean.HomeReqBean;
import com.elrano.imga.ui.home.bean.resbean.HomeResBean;
import com.elrano.imga.ui.home.logic.HomeLogic2;
import com.elrano.imga.ui.task.adapter.list.TaskPagerAdapter;
import com.elrano.imga.ui.task.fragment.list.TaskFinishedFragment;
import com.elrano.imga.ui.task.fragment.list.TaskNotFinishedFragment;
import com.elrano.imga.util.StringUtil;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;

/**
 * 任务列表
 */
public class TaskListActivity extends BaseUIActivity {
    /**
     * 相关ViewPager id
     */
    public static final int TASKCONTAINER_VIEWID = R.id.vp_tasktype;

    /**
     * 任务数量
     */
    @ViewInject(R.id.tv_task)
    private TextView taskNumTv;
    /**
     * 工时
     */
    @ViewInject(R.id.tv_time)
    private TextView taskHoursTv;
    /**
     * 信息量
     */
    @ViewInject(R.id.tv_infos)
    private TextView taskInfoNumTv;
    /**
     * 总金额
     */
    @ViewInject(R.id.tv_costs)
    private TextView taskMoneyTv;
    /**
     * 任务数量
     */
    @ViewInject(R.id.tv_task_finished)
    private TextView taskNumFinishTv;
    /**
     * 工时
     */
    @ViewInject(R.id.tv_time_finished)
    private TextView taskHoursFinishTv;
    /**
     * 信息量
     */
    @ViewInject(R.id.tv_infos_finished)
    private TextView taskInfoNumFinishTv;
    /**
     * 总金额
     */
    @ViewInject(R.id.tv_costs_finished)
    private TextView taskMoneyFinishTv;


    /**
     * 页面切换的ViewPager
     */
    @ViewInject(R.id.vp_tasktype)
    private ViewPager taskTypeVp;
    /**
     * 切换tab菜单
     */
    @ViewInject(R.id.sm_sm)
    private SwithMenu swithMenu;


    /**
     * fragment集合
     */
    ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
    /**
     * ViewPager适配器
     */
    TaskPagerAdapter taskPagerAdapter;
    /**
     * 已完成任务fragment
     */
    TaskFinishedFragment taskFinishedFragment;
    /**
     * 待完成任务
     */
    TaskNotFinishedFragment taskNotFinishedFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //标题设置
        setTitleStr(R.string.string_title_task_list);
        // Only binds the menu and its click listener; the pager gets its adapter and page listener
        // later, in onLoadTaskData.
        onUIInit();
        //加载数据
        onLoadTaskData();
        // Runs after onLoadTaskData, so the pager already has its adapter and both pages when page
        // 0 is selected.
        onSwitchNotFinished();
    }

    /**
     * UI初始化
     */
    private void onUIInit() {
        swithMenu.attachToViewPager(taskTypeVp);
        swithMenu.setMenuOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the tab views to page indexes: tv_taskplan to 0 (pending) and
                // tv_taskfinished to 1 (finished). Any other view id is ignored.
                switch (v.getId()) {
                    case R.id.tv_taskplan:
                        onSwitchNotFinished();
                        break;
                    case R.id.tv_taskfinished:
                        onSwitchFinished();
                        break;
                }
            }
        });
    }


    @Override
    protected int setContaineView() {
        return R.layout.activity_task_list;
    }

    /**
     * 加载任务数据
     */
    public void onLoadTaskData() {
        HomeReqBean reqBean = new HomeReqBean();
        // The account is sent both as the username filter and as the _id.
        reqBean.setUsernameSch(MethodConstant.getAccount(activity));
        reqBean.set_id(MethodConstant.getAccount(activity));
        //查询主界面的任务等数量信息
        HomeLogic2 homeLogic = new HomeLogic2(this);
        homeLogic.onLoadNetData(reqBean, new OnNetWorkResInterf<HomeResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                // Returns false for an empty account string and true otherwise.
                if (!reqBean.getUsernameSch().equals("")) {
                    return true;
                }
                return false;
            }

            @Override
            public void onNetWorkFail(int type, String msg) {

            }

            @Override
            public void onNetWorkResSuccess(HomeResBean resBean) {
                // With a null response or null result, all eight TextViews keep their current
                // text. Otherwise each value goes through StringUtil.getStr and gets a label and a
                // unit; for example, a task number of 5 shows as "任务数:5个". The four "已完成" views
                // use the real counts, hours, money and read-message number.
                if (resBean != null && resBean.getResult() != null) {
                    //任务数量
                    taskNumTv.setText("任务数:" + StringUtil.getStr(resBean.getResult().getTaskNumber()) + "个");
                    //总工时
                    taskHoursTv.setText("工时:" + StringUtil.getStr(resBean.getResult().getTaskHours()) + "时");
                    //总信息量
                    taskInfoNumTv.setText("信息量:" + StringUtil.getStr(resBean.getResult().getMessageNumber()) + "条");
                    //总金额
                    taskMoneyTv.setText("总金额:" + StringUtil.getStr(resBean.getResult().getAccount()) + "元");
                    //任务完成数量
                    taskNumFinishTv.setText("已完成:" + StringUtil.getStr(resBean.getResult().getRealTaskNumber()) + "个");
                    //总工时完成
                    taskHoursFinishTv.setText("已完成:" + StringUtil.getStr(resBean.getResult().getRealTaskHours()) + "时");
                    //总金额完成
                    taskMoneyFinishTv.setText("已完成:" + StringUtil.getStr(resBean.getResult().getRealAccount()) + "元");
                    //信息量完成
                    taskInfoNumFinishTv.setText("已完成:" + StringUtil.getStr(resBean.getResult().getReadMessageNumber()) + "条");
                }

            }
        });

        // The fragments are created here in the same method as the request, not in its callback,
        // so the pages exist whether or not the summary loads.
        taskFinishedFragment = new TaskFinishedFragment();
        taskNotFinishedFragment = new TaskNotFinishedFragment();


        // The order of adding sets the page index: the pending fragment is 0 and the finished
        // fragment is 1. The switch cases in both listeners depend on this order.
        fragments.add(taskNotFinishedFragment);
        fragments.add(taskFinishedFragment);
        taskPagerAdapter = new TaskPagerAdapter(getSupportFragmentManager(), fragments);
        taskTypeVp.setAdapter(taskPagerAdapter);
        // A swipe lands here too and calls setCurrentItem for the page that is already selected,
        // so swipes and tab clicks share one path.
        taskTypeVp.addOnPageChangeListener(new BaseOnPagerChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        onSwitchNotFinished();
                        break;
                    case 1:
                        onSwitchFinished();
                        break;
                }
            }
        });
    }

    /**
     * 切换到 待完成任务
     */
    private void onSwitchNotFinished() {
        // The true argument animates the change as a smooth scroll.
        taskTypeVp.setCurrentItem(0, true);

    }

    /**
     * 切换到 已经完成任务
     */
    private void onSwitchFinished() {
        taskTypeVp.setCurrentItem(1, true);

    }


}
