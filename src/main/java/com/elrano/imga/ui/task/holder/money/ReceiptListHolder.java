/*
 * Holds the number, date, money and brief TextViews of one receipt row, looked up once by id and
 * handed out through the getters.
 */
package com.elrano.imga.ui.task.holder.money;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

public class ReceiptListHolder extends BaseHolder {
    TextView numTv,dateTv,moneyTv,briefTv;

    /**
     * Lookups are scoped to v, so v must contain tv_num, tv_date, tv_money and tv_brief. Any id
     * that is absent leaves its field null.
     */
    public ReceiptListHolder(Context context, View v) {
        super(context, v);
        numTv=(TextView) v.findViewById(R.id.tv_num);
        dateTv=(TextView) v.findViewById(R.id.tv_date);
        moneyTv=(TextView) v.findViewById(R.id.tv_money);
        briefTv=(TextView) v.findViewById(R.id.tv_brief);
    }

    public TextView getBriefTv() {
        return briefTv;
    }

    public void setBriefTv(TextView briefTv) {
        this.briefTv = briefTv;
    }

    public TextView getDateTv() {
        return dateTv;
    }

    public void setDateTv(TextView dateTv) {
        this.dateTv = dateTv;
    }

    public TextView getMoneyTv() {
        return moneyTv;
    }

    public void setMoneyTv(TextView moneyTv) {
        this.moneyTv = moneyTv;
    }

    public TextView getNumTv() {
        return numTv;
    }

    public void setNumTv(TextView numTv) {
        this.numTv = numTv;
    }
}
