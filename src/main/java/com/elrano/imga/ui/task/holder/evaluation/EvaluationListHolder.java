/*
 * Holds the views of one evaluation list row: comment text, commenter, date, rating bar and time.
 * It looks them up once from the row view so an adapter can fill them without searching again.
 * Getters and setters expose each view, except timeTv, which has only a getter.
 */
package com.elrano.imga.ui.task.holder.evaluation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;
import com.elrano.imga.ui.base.view.SWRatingBar;

/**
 * 评价列表Holder
 */

public class EvaluationListHolder extends BaseHolder {

    TextView msgTv; //评论

    TextView manTv; //评论人

    TextView dateTv; //评论日期

    SWRatingBar ratingBar; //评分

    TextView timeTv; //评价时间

    /**
     * Each id must exist in the row layout. A missing id leaves its field null, and a view of
     * another type makes its cast throw ClassCastException.
     */
    public EvaluationListHolder(Context context, View convertView) {
        super(context, convertView);
        msgTv = (TextView) convertView.findViewById(R.id.tv_evaluation);
        manTv = (TextView) convertView.findViewById(R.id.tv_evaluationman);
        dateTv = (TextView) convertView.findViewById(R.id.tv_evaluationdate);
        ratingBar = (SWRatingBar) convertView.findViewById(R.id.rb_evaluation);
        timeTv = (TextView) convertView.findViewById(R.id.tv_evaluationtime);
    }

    public TextView getDateTv() {
        return dateTv;
    }

    public void setDateTv(TextView dateTv) {
        this.dateTv = dateTv;
    }

    public TextView getManTv() {
        return manTv;
    }

    public void setManTv(TextView manTv) {
        this.manTv = manTv;
    }

    public TextView getMsgTv() {
        return msgTv;
    }

    public void setMsgTv(TextView msgTv) {
        this.msgTv = msgTv;
    }

    public SWRatingBar getRatingBar() {
        return ratingBar;
    }

    public void setRatingBar(SWRatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    public TextView getTimeTv() {
        return timeTv;
    }
}
