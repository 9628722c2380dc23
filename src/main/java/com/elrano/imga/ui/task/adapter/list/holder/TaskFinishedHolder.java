/*
 * Caches the short name, time, type and status text views plus the root layout of a task list row,
 * all looked up once from the item view in the constructor. TaskFinishedListAdapter reads them
 * through the getters to fill a row, and stripes the row through the root view. The setters only
 * replace the stored reference and do not alter the layout.
 */
package com.elrano.imga.ui.task.adapter.list.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

public class TaskFinishedHolder extends BaseHolder {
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



    public TaskFinishedHolder(Context context, View itemView) {
        super(context, itemView);
        shortNameTv=(TextView)itemView.findViewById(R.id.tv_shortname);
        timeTv=(TextView)itemView.findViewById(R.id.tv_time);
        typeTv=(TextView)itemView.findViewById(R.id.tv_type);
        statusTv=(TextView)itemView.findViewById(R.id.tv_status);
        // If the inflated layout lacks ll_root, this is null. The adapter's background call on it
        // then throws inside its try block.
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
