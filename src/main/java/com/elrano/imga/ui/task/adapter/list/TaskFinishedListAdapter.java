/*
 * Feeds a ListView with the schedule entries of a task list response, one row per entry. Each row
 * shows the edited time, the task number with the first customer's short name, the status and the
 * task type. getCount and getView re-read the response on every call, so rows reflect whatever it
 * holds when they are requested. Recycled views reuse their holder, and rows are striped by
 * position.
 */
package com.elrano.imga.ui.task.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.task.adapter.list.holder.TaskFinishedHolder;
import com.elrano.imga.ui.task.bean.tasklist.resbean.TaskListResBean;
import com.elrano.imga.util.DateFormat;
import com.elrano.imga.util.StringUtil;

public class TaskFinishedListAdapter extends SWBaseAdapter {
    TaskListResBean resBean;
    public TaskFinishedListAdapter(Context context,TaskListResBean resBean) {
        super(context);
        this.resBean=resBean;
    }

    @Override
    public int getCount() {
        // A null response, result or schedule list yields zero rows instead of an exception; a
        // schedule of 3 entries yields 3 rows.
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
            // Inflated with no parent, so the layout parameters declared on the layout's root
            // element are ignored.
            view=layoutInflater.inflate(R.layout.list_task_task,null);
            // the holder attaches itself to the view as its tag
            new TaskFinishedHolder(context,view);
        }
        TaskFinishedHolder taskFinishedHolder=(TaskFinishedHolder)view.getTag();
        // A task with no customers shows its task number alone. Any other failure is caught and
        // logged; the row is then returned partly filled, possibly with text left over from its
        // previous use.
        try {
            taskFinishedHolder.getTimeTv().setText(DateFormat.convent_YYYYMMDD2Str((resBean.getResult().getTaskSchedule().get(i).getEditedTime())));
            // The text is built from the task number, four spaces, then the first customer's short
            // name, each passed through StringUtil.getStr. A customer list that is null or empty
            // puts an empty string in the customer slot.
            taskFinishedHolder.getShortNameTv().setText(StringUtil.getStr((resBean.getResult().getTaskSchedule().get(i)).getTaskNum())+"    "+StringUtil.getStr(resBean.getResult().getTaskSchedule().get(i).getsCustomers() == null || resBean.getResult().getTaskSchedule().get(i).getsCustomers().size() == 0 ? "" : (resBean.getResult().getTaskSchedule().get(i).getsCustomers().get(0)).getShortName()));
            taskFinishedHolder.getStatusTv().setText(""+StringUtil.getStr(resBean.getResult().getTaskSchedule().get(i).getStatus()));
            taskFinishedHolder.getTypeTv().setText(""+StringUtil.getStr(resBean.getResult().getTaskSchedule().get(i).getTaskType()));
            // Even positions (0, 2, 4) get white and odd ones color_bg_bottom. Because one of the
            // two is always set, a recycled row does not keep the stripe of its previous position.
            if((i%2)==0){
                taskFinishedHolder.getRootView().setBackgroundColor(Color.WHITE);
            }else {
                taskFinishedHolder.getRootView().setBackgroundResource(R.color.color_bg_bottom);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
    /**
     * Returns the live response object rather than a copy, so changes made through it show the
     * next time the list asks for rows.
     */
    public TaskListResBean getResBean() {
        return resBean;
    }
}
