/*
 * Lists the schedule entries of a task list response for the plan view, one row per entry. Each
 * row shows the edited time, the task number plus the first customer's short name, the status and
 * the type. The response is held by reference and re-read by getCount and getView each time, and
 * getResBean hands the same object back to callers. Recycled rows reuse their holder and are
 * striped by position.
 */
package com.elrano.imga.ui.task.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.task.adapter.list.holder.TaskNotFinishedHolder;
import com.elrano.imga.ui.task.bean.tasklist.resbean.TaskListResBean;
import com.elrano.imga.util.DateFormat;
import com.elrano.imga.util.StringUtil;

/**
 * 任务计划测列表的Adapter
 */
public class TaskPlanListAdapter extends SWBaseAdapter {
    TaskListResBean resBean;
    public TaskPlanListAdapter(Context context, TaskListResBean resBean) {
        super(context);
        this.resBean=resBean;

    }

    @Override
    public int getCount() {
        // Returns 0 when the response, its result or its schedule list is null, so an adapter
        // built with no data shows an empty list instead of crashing.
        if(resBean==null||resBean.getResult()==null||resBean.getResult().getTaskSchedule()==null){
            return 0;
        }else {
            return resBean.getResult().getTaskSchedule().size();
        }

    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view==null){
            // Passing no parent means the root element's declared layout parameters are not
            // applied.
            view=layoutInflater.inflate(R.layout.list_task_task,null);
            // the holder attaches itself to the view as its tag
            new TaskNotFinishedHolder(context,view);
        }
        TaskNotFinishedHolder taskNotFinishedHolder=(TaskNotFinishedHolder)view.getTag();
        // A schedule entry with no customers shows its task number alone; other failures are
        // logged and the row is shown with whatever was set before the failure.
        try {
            taskNotFinishedHolder.getTimeTv().setText(DateFormat.convent_YYYYMMDD2Str((resBean.getResult().getTaskSchedule().get(i).getEditedTime())));
            // The task number and the first customer's short name are joined by four spaces. The
            // customer part is checked for null or empty before get(0) is called, so that call
            // cannot go out of range.
            taskNotFinishedHolder.getShortNameTv().setText(StringUtil.getStr((resBean.getResult().getTaskSchedule().get(i)).getTaskNum())+"    "+StringUtil.getStr(resBean.getResult().getTaskSchedule().get(i).getsCustomers() == null || resBean.getResult().getTaskSchedule().get(i).getsCustomers().size() == 0 ? "" : (resBean.getResult().getTaskSchedule().get(i).getsCustomers().get(0)).getShortName()));
            taskNotFinishedHolder.getStatusTv().setText(StringUtil.getStr(resBean.getResult().getTaskSchedule().get(i).getStatus()));
            taskNotFinishedHolder.getTypeTv().setText(StringUtil.getStr(resBean.getResult().getTaskSchedule().get(i).getTaskType()));
            // Row 3 is odd and gets color_bg_bottom, and row 4 is white. Setting one or the other
            // on every pass keeps recycled rows from carrying a stale stripe.
            if((i%2)==0){
                taskNotFinishedHolder.getRootView().setBackgroundColor(Color.WHITE);
            }else {
                taskNotFinishedHolder.getRootView().setBackgroundResource(R.color.color_bg_bottom);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
    /**
     * The caller receives the adapter's own response object, so edits to its schedule list are
     * read the next time rows are requested.
     */
    public TaskListResBean getResBean() {
        return resBean;
    }
}
