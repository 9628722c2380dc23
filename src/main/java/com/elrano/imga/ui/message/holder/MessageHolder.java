/*
 * Caches the four text views and the read marker of one list_notification row, so the adapter can
 * fill them without searching the view tree again each time.
 */
package com.elrano.imga.ui.message.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

public class MessageHolder extends BaseHolder {

    TextView taskNumTv;
    TextView shortNameTv;
    TextView taskTypeTv;
    TextView detailTv;
    ImageView readIv;

    /**
     * Every view is looked up once here. The ids must exist in the inflated layout, or the
     * matching field stays null.
     */
    public MessageHolder(Context context, View itemView) {
        super(context, itemView);
        taskNumTv = (TextView) itemView.findViewById(R.id.tv_num);
        shortNameTv = (TextView) itemView.findViewById(R.id.tv_shortname);
        taskTypeTv = (TextView) itemView.findViewById(R.id.tv_tasktype);
        detailTv = (TextView) itemView.findViewById(R.id.tv_dowhat);
        readIv = (ImageView) itemView.findViewById(R.id.iv_isread);
    }

    public TextView getDetailTv() {
        return detailTv;
    }

    public void setDetailTv(TextView detailTv) {
        this.detailTv = detailTv;
    }

    public TextView getShortNameTv() {
        return shortNameTv;
    }

    public void setShortNameTv(TextView shortNameTv) {
        this.shortNameTv = shortNameTv;
    }

    public TextView getTaskNumTv() {
        return taskNumTv;
    }

    public void setTaskNumTv(TextView taskNumTv) {
        this.taskNumTv = taskNumTv;
    }

    public TextView getTaskTypeTv() {
        return taskTypeTv;
    }

    public void setTaskTypeTv(TextView taskTypeTv) {
        this.taskTypeTv = taskTypeTv;
    }

    public ImageView getReadIv() {
        return readIv;
    }

    public void setReadIv(ImageView readIv) {
        this.readIv = readIv;
    }


    /**
     * The marker is selected when the message is unread. A read message clears the selection, so
     * the layout's selected state stands for "unread".
     */
    public void setRead(boolean isread) {
        readIv.setSelected(!isread);
    }
}
