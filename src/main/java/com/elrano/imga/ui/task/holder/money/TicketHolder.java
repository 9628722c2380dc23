/*
 * Keeps the money and ticket TextViews of one row view, found once by id so later binding can
 * reuse them.
 */
package com.elrano.imga.ui.task.holder.money;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

public class TicketHolder extends BaseHolder {
    TextView moneyTv,ticketTv;

    /**
     * The tv_money id is also used by ReceiptListHolder; because each lookup is scoped to v, each
     * holder gets the view inside its own row.
     */
    public TicketHolder(Context context, View v) {
        super(context, v);
        moneyTv=(TextView) v.findViewById(R.id.tv_money);
        ticketTv=(TextView) v.findViewById(R.id.tv_ticket);
    }

    public TextView getMoneyTv() {
        return moneyTv;
    }

    public void setMoneyTv(TextView moneyTv) {
        this.moneyTv = moneyTv;
    }

    public TextView getTicketTv() {
        return ticketTv;
    }

    public void setTicketTv(TextView ticketTv) {
        this.ticketTv = ticketTv;
    }
}
