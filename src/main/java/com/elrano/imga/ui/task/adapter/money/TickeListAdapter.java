/*
 * Shows a list of TicketReqBean entries, each row holding the ticket's amount and number. Both are
 * written into a TicketHolder that the row carries as its tag. Rows are inflated only when no
 * recycled view is passed in.
 */
package com.elrano.imga.ui.task.adapter.money;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.task.bean.money.reqbean.TicketReqBean;
import com.elrano.imga.ui.task.holder.money.TicketHolder;
import com.elrano.imga.util.StringUtil;

import java.util.ArrayList;

public class TickeListAdapter extends SWBaseAdapter {
    /**
     * Kept by reference; null is allowed and counts as no rows.
     */
    ArrayList<TicketReqBean> ticketBeans;

    public TickeListAdapter(Context context, ArrayList<TicketReqBean> ticketBeans) {
        super(context);
        this.ticketBeans = ticketBeans;
    }

    @Override
    public int getCount() {
        return ticketBeans == null ? 0 : ticketBeans.size();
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
        // Inflating and tagging happen together, so every row that reaches the try block normally
        // has a TicketHolder tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_ticket, null);
            // the holder attaches itself to the view as its tag
            new TicketHolder(context, convertView);
        }
        // A failing lookup or cast is printed, and the row is returned unchanged.
        try {
            TicketHolder tickHolder = (TicketHolder) convertView.getTag();
            tickHolder.getMoneyTv().setText(StringUtil.getStr(ticketBeans.get(position).getAmount()));
            tickHolder.getTicketTv().setText(StringUtil.getStr(ticketBeans.get(position).getTicketNumber()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
