/*
 * Lists receipts from a ReceiptListResBean. getCount follows result down to its receipts list.
 * getView fills a ReceiptListHolder, taken from the row's tag, with the date, summary, amount and
 * ticket number. The date first goes through DateFormat.convent_YYYYMMDDStr and then
 * StringUtil.getStr; the other fields go straight through getStr.
 */
package com.elrano.imga.ui.task.adapter.money;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.task.bean.money.resbean.ReceiptListResBean;
import com.elrano.imga.ui.task.holder.money.ReceiptListHolder;
import com.elrano.imga.util.DateFormat;
import com.elrano.imga.util.StringUtil;

public class ReceiptListAdapter extends SWBaseAdapter {
    ReceiptListResBean resBean;

    public ReceiptListAdapter(Context context, ReceiptListResBean resBean) {
        super(context);
        this.resBean = resBean;
    }

    @Override
    public int getCount() {
        // Null at any step (resBean, result or receipts) yields 0 rows, so an empty or partial
        // response shows an empty list.
        return (resBean == null || resBean.getResult() == null || resBean.getResult().getReceipts() == null) ? 0 : resBean.getResult().getReceipts().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows are inflated only when no recycled view is given. A reused view already carries
        // its ReceiptListHolder tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_task_money_receipt, null);
            // the holder attaches itself to the view as its tag
            new ReceiptListHolder(context, convertView);
        }
        // Exceptions while filling a row are printed and the view is still returned.
        try {
            ReceiptListHolder holder = (ReceiptListHolder) convertView.getTag();
            // Formatting happens first, so getStr receives the formatted date rather than the raw
            // value.
            holder.getDateTv().setText(StringUtil.getStr(DateFormat.convent_YYYYMMDDStr(resBean.getResult().getReceipts().get(position).getDate())));
            holder.getBriefTv().setText(StringUtil.getStr(resBean.getResult().getReceipts().get(position).getAbstractInfo()));
            holder.getMoneyTv().setText(StringUtil.getStr(resBean.getResult().getReceipts().get(position).getAmount()));
            holder.getNumTv().setText(StringUtil.getStr(resBean.getResult().getReceipts().get(position).getTicketNumber()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
