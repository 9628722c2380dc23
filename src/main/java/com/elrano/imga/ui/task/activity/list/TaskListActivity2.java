/*
 * Shows the task query screen: four summary totals and two ListViews, one for finished tasks and
 * one for pending tasks, each filled by its own network request. onCreate sets up the
 * pull-to-refresh styling and then starts the summary, finished and pending loads. The two list
 * loads share the flags finishedLoading and notFinishLoading, so the single loading indicator
 * stops only after both have ended, whether by success or failure. Tapping a list row opens
 * TaskHomeWithMoneyActivity with the id of the chosen task, taken from the response held by that
 * list's adapter.
 */
package com.elrano.imga.ui.task.activity.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.home.bean.reqbean.HomeReqBean;
import com.elrano.imga.ui.home.bean.resbean.HomeResBean;
import com.elrano.imga.ui.home.logic.HomeLogic2;
import com.elrano.imga.ui.task.activity.task.TaskHomeWithMoneyActivity;
import com.elrano.imga.ui.task.adapter.list.TaskFinishedListAdapter;
import com.elrano.imga.ui.task.adapter.list.TaskPlanListAdapter;
import com.elrano.imga.ui.task.bean.tasklist.reqbean.TaskListReqBean;
import com.elrano.imga.ui.task.bean.tasklist.resbean.TaskListResBean;
import com.elrano.imga.ui.task.interf.TaskListDataInterf;
import com.elrano.imga.ui.task.logic.tasklist.TaskListLogic2;
import com.elrano.imga.util.StringUtil;
import com.elrano.imga.util.ToastUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 任务查询界面
 */
public class TaskListActivity2 extends BaseUIActivity implements TaskListDataInterf {
    /**
     * 相关ViewPager id
     */
    public static final int TASKCONTAINER_VIEWID = R.id.vp_tasktype;

    /**
     * 相关 切换 Tv id
     */
    public static final int TASKSWITCH_VIEWID = R.id.tv_switch;
    /**
     * 任务状态: 已完成
     */
    public static final int ID_VIEW_TV_TYPE_FIINISHED = R.id.tv_tasktypefinished;
    /**
     * 任务状态:  待完成
     */
    public static final int ID_VIEW_TV_TYPE_NOT_FIINISHED = R.id.tv_tasktypenotfinish;
    /**
     * 刷新view
     */
    @ViewInject(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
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
     * 已完成
     */
    @ViewInject(R.id.lv_taskfinished)
    private ListView finishedLv;
    /**
     * 未完成
     */
    @ViewInject(R.id.lv_tasknotfinish)
    private ListView notFinishLv;

    /**
     * 任务列表adapter:待完成
     */
    TaskPlanListAdapter taskPlanListAdapter;
    /**
     * 任务列表adapter:已经完成
     */
    TaskFinishedListAdapter taskFinishedListAdapter;
    /**
     * 两个列表是否还在加载：都加载完才停止加载动画
     */
    boolean finishedLoading, notFinishLoading;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //标题设置
        setTitleStr(R.string.string_title_task_list);
        onInitUi();
        //加载数据
        onLoadTaskData();
        // The two list requests start one after the other without waiting, so they can finish in
        // either order. The loading flags cover both orders.
        loadFinishData();
        onLoadNotFinishData();
    }

    /**
     * UI初始化
     */
    private void onInitUi() {
        // The four colors cycle in the pull-to-refresh spinner.
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull does not reload any data; it only hides the spinner 2000 ms later through
                // the inherited handler. onRefreshTaskData is empty as well.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }


    @Override
    protected int setContaineView() {
        return R.layout.activity_task_list;
    }

    @Override
    public void onLoadTaskData() {
        HomeReqBean reqBean = new HomeReqBean();
        reqBean.setUsernameSch(MethodConstant.getAccount(activity));
        //查询主界面的任务等数量信息
        HomeLogic2 homeLogic = new HomeLogic2(this);
        homeLogic.onLoadNetData(reqBean, new OnNetWorkResInterf<HomeResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                // For an empty account this shows the toast and returns false. onNetWorkFail is
                // not called here, so nothing else changes.
                if (reqBean.getUsernameSch().equals("")) {
                    ToastUtil.getInstance().show(activity, "账号为空");
                    return false;
                }
                return true;
            }

            @Override
            public void onNetWorkFail(int type, String msg) {

            }

            @Override
            public void onNetWorkResSuccess(HomeResBean resBean) {
                // The values get units only, with no labels; money uses the "万" suffix. If a
                // setter throws, the trace is printed and the fields after the failing one are
                // left unchanged.
                if (resBean != null && resBean.getResult() != null) {
                    try {
                        //任务数量
                        taskNumTv.setText(StringUtil.getStr(resBean.getResult().getTaskNumber()) + "个");
                        //总工时
                        taskHoursTv.setText(StringUtil.getStr(resBean.getResult().getTaskHours()) + "时");
                        //总信息量
                        taskInfoNumTv.setText(StringUtil.getStr(resBean.getResult().getMessageNumber()) + "个");
                        //总金额
                        taskMoneyTv.setText(StringUtil.getStr(resBean.getResult().getAccount()) + "万");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    /**
     * 加载已完成任务数据
     */
    private void loadFinishData() {
        final TaskListLogic2 taskListLogic = new TaskListLogic2(activity);
        final TaskListReqBean taskListReqBean = new TaskListReqBean();
        taskListReqBean.setUsernameSch(MethodConstant.getAccount(activity));
        // The status "已完成" is used as the filter for the finished list.
        taskListReqBean.setStatusSch("已完成");
        // The callbacks run on the anonymous listener and share the activity's loading flags with
        // the pending-list load.
        taskListLogic.onLoadNetData(taskListReqBean, new OnNetWorkResInterf<TaskListResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                // Both list loads share the loading indicator, which stops only when neither list
                // is still loading.
                finishedLoading = true;
                onStarLoading();
                // An empty account shows the toast and stops the request; the failure path stops
                // the indicator.
                if (taskListReqBean.getUsernameSch().equals("")) {
                    ToastUtil.getInstance().show(activity, "账号为空");
                    // Calls its own failure callback so finishedLoading is cleared at once. If the
                    // pending load is still running, the indicator stays on until that load ends.
                    onNetWorkFail(ERROR_TYPE_INPUT_NOT_ALL, "账号为空");
                    return false;
                }

                return true;
            }

            @Override
            public void onNetWorkFail(int type, String msg) {
                // Example: if the finished load fails while the pending load is still running,
                // finishedLoading becomes false, notFinishLoading stays true and the indicator
                // keeps spinning. When the pending load ends later, it sees finishedLoading is
                // false and stops the indicator.
                finishedLoading = false;
                if (!notFinishLoading) {
                    onStopLoading();
                }
            }

            @Override
            public void onNetWorkResSuccess(TaskListResBean resBean) {
                finishedLoading = false;
                if (!notFinishLoading) {
                    onStopLoading();
                }
                // Each success builds a new adapter from the whole response and replaces the
                // previous one. The item-click handler later reads task ids from this adapter's
                // response.
                taskFinishedListAdapter = new TaskFinishedListAdapter(activity, resBean);
                finishedLv.setAdapter(taskFinishedListAdapter);
            }
        });

    }

    /**
     * 加载未完成任务
     */
    private void onLoadNotFinishData() {
        final TaskListLogic2 taskListLogic = new TaskListLogic2(activity);
        final TaskListReqBean taskListReqBean = new TaskListReqBean();
        taskListReqBean.setUsernameSch(MethodConstant.getAccount(activity));
        // The status "已发布" is used as the filter for the pending list.
        taskListReqBean.setStatusSch("已发布");
        taskListLogic.onLoadNetData(taskListReqBean, new OnNetWorkResInterf<TaskListResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                // Mirrors the finished load: it marks itself as loading before the account check,
                // so the failure call on the next lines can clear the flag and stop the indicator
                // if the other list is done.
                notFinishLoading = true;
                onStarLoading();
                if (taskListReqBean.getUsernameSch().equals("")) {
                    ToastUtil.getInstance().show(activity, "账号为空");
                    onNetWorkFail(ERROR_TYPE_INPUT_NOT_ALL, "账号为空");
                    return false;
                }

                return true;
            }

            @Override
            public void onNetWorkFail(int type, String msg) {
                notFinishLoading = false;
                if (!finishedLoading) {
                    onStopLoading();
                }
            }

            @Override
            public void onNetWorkResSuccess(TaskListResBean resBean) {
                // The indicator is stopped before the adapter is set, so it goes away at the same
                // moment whichever list finishes last.
                notFinishLoading = false;
                if (!finishedLoading) {
                    onStopLoading();
                }
                taskPlanListAdapter = new TaskPlanListAdapter(activity, resBean);
                notFinishLv.setAdapter(taskPlanListAdapter);
            }
        });

    }


    /**
     * xUtils binds this method as the item-click listener of both ListViews. A row can be tapped
     * only after that list's load succeeded and set its adapter, because the list has no rows
     * before then.
     */
    @Event(type = AdapterView.OnItemClickListener.class, value = {R.id.lv_taskfinished, R.id.lv_tasknotfinish})
    private void onItemClickEvent(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_taskfinished:
                Intent intent = new Intent(activity, TaskHomeWithMoneyActivity.class);
                // The row position is used directly as an index into the response's task schedule,
                // and the task's id is passed under the "DATA_INTENT" key.
                intent.putExtra("DATA_INTENT", taskFinishedListAdapter.getResBean().getResult().getTaskSchedule().get(position).getId());
                // With FLAG_ACTIVITY_SINGLE_TOP, if the detail activity is already at the top of
                // the task, that instance gets the intent instead of a new one being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.lv_tasknotfinish:
                Intent intent1 = new Intent(activity, TaskHomeWithMoneyActivity.class);
                // Same as the finished branch, except the id comes from the pending list's adapter
                // response.
                intent1.putExtra("DATA_INTENT", taskPlanListAdapter.getResBean().getResult().getTaskSchedule().get(position).getId());
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
                break;
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefreshTaskData() {

    }
}
