/*
 * Describes one expense entry row as a holder with seven text views, for date, plate number,
 * ticket type and name, amount, summary and mileage. They are bound through xUtils @ViewInject
 * annotations instead of manual lookups, and each is exposed through a read-only getter.
 */
package com.elrano.imga.ui.task.adapter.holder.money;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

import org.xutils.view.annotation.ViewInject;

public class ExpenseInputUIBean extends BaseHolder{
    /**
     * 日期
     */
    @ViewInject(R.id.tv_date)
    TextView dateTv;

    /**
     * 车牌号
     */
    @ViewInject(R.id.tv_carnum)
    TextView carNumTv;
    /**
     * 票据类型
     */
    @ViewInject(R.id.tv_tickettype)
    TextView ticketTypeTv;
    /**
     * 票据名称
     */
    @ViewInject(R.id.tv_ticketname)
    TextView ticketNameTv;
    /**
     * 金额
     */
    @ViewInject(R.id.tv_money)
    TextView moneyTv;

    /**
     * 摘要
     */
    @ViewInject(R.id.tv_brief)
    TextView briefTv;

    /**
     * 里程数
     */
    @ViewInject(R.id.tv_kilomit)
    TextView kimitTv;

    /**
     * The constructor makes no findViewById calls of its own. Each annotated field therefore stays
     * null until xUtils view injection runs against this object with the item view.
     */
    public ExpenseInputUIBean(Context context, View itemView) {
        super(context, itemView);
    }

    public TextView getBriefTv() {
        return briefTv;
    }

    public TextView getCarNumTv() {
        return carNumTv;
    }

    public TextView getDateTv() {
        return dateTv;
    }

    public TextView getKimitTv() {
        return kimitTv;
    }

    public TextView getMoneyTv() {
        return moneyTv;
    }

    public TextView getTicketNameTv() {
        return ticketNameTv;
    }

    public TextView getTicketTypeTv() {
        return ticketTypeTv;
    }
}
