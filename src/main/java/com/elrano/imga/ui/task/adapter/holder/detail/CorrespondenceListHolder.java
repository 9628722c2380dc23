/*
 * Caches the four text views and the root layout of a correspondence list row. They are found once
 * in the constructor, so an adapter can refill a reused row through the getters without searching
 * the view tree again. The setters only swap the stored references and leave the inflated layout
 * unchanged.
 */
package com.elrano.imga.ui.task.adapter.holder.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

public class CorrespondenceListHolder extends BaseHolder {
    TextView getTaskManTv,taskNumTv,monthTv,dayTv;
    View rootView;

    public CorrespondenceListHolder(Context context, View itemView) {
        super(context, itemView);
        getTaskManTv=(TextView)itemView.findViewById(R.id.tv_gettask);
        taskNumTv=(TextView)itemView.findViewById(R.id.tv_tasknum);
        monthTv=(TextView)itemView.findViewById(R.id.tv_month);
        dayTv=(TextView)itemView.findViewById(R.id.tv_day);
        // ll_root is kept as a plain View rather than a TextView, so callers can act on the whole
        // row at once.
        rootView=itemView.findViewById(R.id.ll_root);
    }

    public TextView getDayTv() {
        return dayTv;
    }

    public void setDayTv(TextView dayTv) {
        this.dayTv = dayTv;
    }

    public TextView getGetTaskManTv() {
        return getTaskManTv;
    }

    public void setGetTaskManTv(TextView getTaskManTv) {
        this.getTaskManTv = getTaskManTv;
    }

    public TextView getMonthTv() {
        return monthTv;
    }

    public void setMonthTv(TextView monthTv) {
        this.monthTv = monthTv;
    }

    public TextView getTaskNumTv() {
        return taskNumTv;
    }

    public void setTaskNumTv(TextView taskNumTv) {
        this.taskNumTv = taskNumTv;
    }

    public View getRootView() {
        return rootView;
    }
}
