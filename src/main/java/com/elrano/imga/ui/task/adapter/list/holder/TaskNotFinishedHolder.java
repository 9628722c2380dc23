/*
 * Keeps references to a task row's short name, time, type and status text views and its root
 * layout. They are resolved once when the holder is created, so TaskPlanListAdapter can refill
 * recycled rows without repeated lookups, and it colors the row through getRootView. The setters
 * replace a cached reference only; the view hierarchy stays as inflated.
 */
package com.elrano.imga.ui.task.adapter.list.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

public class TaskNotFinishedHolder extends BaseHolder {
    /**
     * 简称
     * */
    private TextView shortNameTv;
    /**
     * 时间
     * */
    private TextView timeTv;
    /**
     * 类别
     * */
    private TextView typeTv;
    /**
     * 状态
     * */
    private TextView statusTv;
    View rootView;



    public TaskNotFinishedHolder(Context context, View itemView) {
        super(context, itemView);
        shortNameTv=(TextView)itemView.findViewById(R.id.tv_shortname);
        timeTv=(TextView)itemView.findViewById(R.id.tv_time);
        typeTv=(TextView)itemView.findViewById(R.id.tv_type);
        statusTv=(TextView)itemView.findViewById(R.id.tv_status);
        // A layout without ll_root leaves this null. The adapter's stripe call then throws and is
        // caught there, leaving the row unstriped.
        rootView=itemView.findViewById(R.id.ll_root);
    }

    public TextView getShortNameTv() {
        return shortNameTv;
    }

    public void setShortNameTv(TextView shortNameTv) {
        this.shortNameTv = shortNameTv;
    }

    public TextView getTimeTv() {
        return timeTv;
    }

    public void setTimeTv(TextView timeTv) {
        this.timeTv = timeTv;
    }

    public TextView getTypeTv() {
        return typeTv;
    }

    public void setTypeTv(TextView typeTv) {
        this.typeTv = typeTv;
    }

    public TextView getStatusTv() {
        return statusTv;
    }

    public void setStatusTv(TextView statusTv) {
        this.statusTv = statusTv;
    }

    public View getRootView() {
        return rootView;
    }
}
