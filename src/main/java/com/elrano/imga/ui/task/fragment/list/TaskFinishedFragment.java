package com.elrano.imga.ui.task.fragment.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elrano.imga.R;
import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.ui.base.fragment.BaseFragment;
import com.elrano.imga.ui.base.interf.OnNetFinishInterf;
import com.elrano.imga.ui.task.activity.task.TaskHomeWithMoneyActivity;
import com.elrano.imga.ui.task.adapter.list.TaskFinishedListAdapter;
import com.elrano.imga.ui.task.bean.tasklist.reqbean.TaskListReqBean;
import com.elrano.imga.ui.task.bean.tasklist.resbean.TaskListResBean;
import com.elrano.imga.ui.task.logic.tasklist.TaskListLogic2;
import com.elrano.imga.util.ToastUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 任务已完成fragment
 */
@ContentView(R.layout.fragment_task_finished)
public class TaskFinishedFragment extends BaseFragment {


    @ViewInject(R.id.lv_taskfinished)
    private ListView finishedLv;

    @ViewInject(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    TaskFinishedListAdapter taskFinishedListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Runs here because refreshLayout is only injected once the view exists.
        onUIInit();

    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs on every return to the foreground, so the list reloads each time; null is
        // passed because no refresh animation is running.
        onNetInit(null);

    }
    private void onUIInit(){
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                onNetInit(new OnNetFinishInterf() {
                    @Override
                    public void onNetFinish() {
                        // Ends the pull-to-refresh spinner once the load has failed or succeeded.
                        refreshLayout.finishRefresh();

                    }
                });
            }
        });

    }
    private void onNetInit(final OnNetFinishInterf onNetFinishInterf) {




        // A new logic object is created for every load, including every refresh.
        TaskListLogic2 taskListLogic = new TaskListLogic2(getActivity());//已完成任务列表——调用逻辑层请求网络数据


        final TaskListReqBean taskListReqBean = new TaskListReqBean();//任务列表网络请求——请求的数据层
        // The id is the account followed by the same status literal sent in setStatusSch, for
        // example account "a" gives "a" plus that status.
        taskListReqBean.set_id(MethodConstant.getAccount(getActivity()) + "\u5df2\u5b8c\u6210");//已完成任务列表请求数据
        taskListReqBean.setUsernameSch(MethodConstant.getAccount(getActivity()));
        taskListReqBean.setStatusSch("\u5df2\u5b8c\u6210");

        taskListLogic.onLoadNetData(taskListReqBean, new OnNetWorkResInterf<TaskListResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                onStarLoading();
                // An empty account shows a toast and returns false, which tells the logic layer to
                // skip the request; the failure path stops the loading and refresh indicators.
                if (taskListReqBean.getUsernameSch().equals("")) {
                    ToastUtil.getInstance().show(getActivity(), "\u8d26\u53f7\u4e3a\u7a7a");
                    onNetWorkFail(ERROR_TYPE_INPUT_NOT_ALL, "\u8d26\u53f7\u4e3a\u7a7a");
                    return false;
                }

                return true;
            }

            @Override
            public void onNetWorkFail(int code, String msg) {
                onStopLoading();
                if(onNetFinishInterf!=null){
                    onNetFinishInterf.onNetFinish();
                }
            }

            @Override
            public void onNetWorkResSuccess(TaskListResBean resBean) {

                onStopLoading();

                // Each success replaces the adapter; this field is what onItemClickEvent reads, so
                // it stays null until the first load succeeds.
                taskFinishedListAdapter = new TaskFinishedListAdapter(getActivity(),resBean);
                finishedLv.setAdapter(taskFinishedListAdapter);
                if(onNetFinishInterf!=null){
                    onNetFinishInterf.onNetFinish();
                }

            }
        });
    }

    @Event(value = R.id.lv_taskfinished,type = AdapterView.OnItemClickListener.class)
    private void onItemClickEvent(AdapterView<?> parent, View view, int position, long id){
        Intent  intent = new Intent(getActivity(), TaskHomeWithMoneyActivity.class);
        // The position indexes the getTaskSchedule() list of the response held by the adapter, so
        // rows and ids line up only while the adapter shows that list in order.
        intent.putExtra("DATA_INTENT",taskFinishedListAdapter.getResBean().getResult().getTaskSchedule().get(position).getId());
        // With SINGLE_TOP, if TaskHomeWithMoneyActivity is already on top, that instance receives
        // the intent through onNewIntent and no new instance is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

    }

}
