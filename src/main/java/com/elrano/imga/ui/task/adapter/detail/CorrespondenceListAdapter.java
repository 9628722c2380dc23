/*
 * Lists the correspondence records of a task detail response, one row per record, showing its id,
 * the user's name, and the month and day it was last edited. Views are recycled through a holder
 * kept on the row's tag, and the response can be swapped through setResBean.
 */
package com.elrano.imga.ui.task.adapter.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.task.adapter.holder.detail.CorrespondenceListHolder;
import com.elrano.imga.ui.task.bean.detail.resbean.TaskDetailResBean;
import com.elrano.imga.util.DateFormat;
import com.elrano.imga.util.StringUtil;

/**
 * 任务详情的信息
 */
public class CorrespondenceListAdapter extends SWBaseAdapter {

    TaskDetailResBean resBean;

    public CorrespondenceListAdapter(Context context, TaskDetailResBean resBean) {
        super(context);
        this.resBean = resBean;
    }

    @Override
    public int getCount() {
        // A missing response, result or record list counts as zero rows, so getView is only asked
        // for positions inside an existing list.
        if (resBean != null && resBean.getResult() != null && resBean.getResult().getRecord() != null) {
            return resBean.getResult().getRecord().size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount this checks nothing for null, so it relies on being called only for
        // positions below the current count.
        return resBean.getResult().getRecord().get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CorrespondenceListHolder correspondenceListHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_correspondence2, null);
            correspondenceListHolder = new CorrespondenceListHolder(context, convertView);
        }

        // Read back from the tag for new and recycled views alike; the holder's constructor has to
        // store itself there.
        correspondenceListHolder = (CorrespondenceListHolder) convertView.getTag();
        // A record without a user shows an empty name. Any other failure while filling this row is
        // printed and swallowed, so the row keeps whatever text it already had, possibly from an
        // earlier recycled record.
        try {
            CorrespondenceListHolder holder = (CorrespondenceListHolder) convertView.getTag();
            holder.getTaskNumTv().setText(StringUtil.getStr(resBean.getResult().getRecord().get(position).getId()));
            holder.getGetTaskManTv().setText(StringUtil.getStr(resBean.getResult().getRecord().get(position).getUser() == null ? "" : resBean.getResult().getRecord().get(position).getUser().getTrueName()));
            // Month and day come from the same edited time and get the month and day suffixes
            // appended, even when the formatted part is empty.
            holder.getMonthTv().setText(StringUtil.getStr(DateFormat.convent_MMStr(resBean.getResult().getRecord().get(position).getEditedTime())) + "月");
            holder.getDayTv().setText(StringUtil.getStr(DateFormat.convent_DDStr(resBean.getResult().getRecord().get(position).getEditedTime())) + "日");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public TaskDetailResBean getResBean() {
        return resBean;
    }

    /**
     * Replaces the response that later getCount and getView calls read; rows already on screen
     * keep their text until the list asks for them again.
     */
    public void setResBean(TaskDetailResBean resBean) {
        this.resBean = resBean;
    }
}
