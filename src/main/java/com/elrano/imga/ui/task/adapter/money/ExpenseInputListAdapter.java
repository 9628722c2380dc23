/*
 * Shows expense reimbursement rows from the list of ExpenseInputResBean.Result.Reimburse items
 * passed in at construction. getView inflates a row or reuses one and takes the ExpenseInputUIBean
 * stored as its tag. It then writes the summary, plate number, date, kilometres, amount, ticket
 * number and fee name. Every value except the date gets a fixed Chinese label in front.
 */
package com.elrano.imga.ui.task.adapter.money;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.task.adapter.holder.money.ExpenseInputUIBean;
import com.elrano.imga.ui.task.bean.money.resbean.ExpenseInputResBean;
import com.elrano.imga.util.DateFormat;
import com.elrano.imga.util.StringUtil;

import java.util.ArrayList;

public class ExpenseInputListAdapter extends SWBaseAdapter {
    /**
     * Kept by reference. getCount reads its size directly, so it must be non-null whenever the
     * list asks for a count.
     */
    ArrayList<ExpenseInputResBean.Result.Reimburse> reimburses;

    public ExpenseInputListAdapter(Context context, ArrayList<ExpenseInputResBean.Result.Reimburse> reimburses) {
        super(context);
        this.reimburses = reimburses;
    }

    @Override
    public int getCount() {
        return reimburses.size();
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
        // A null convertView means a fresh row is inflated and tagged. A recycled row keeps its UI
        // bean and only has its texts replaced.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_task_money_expenseinput, null);
            // the UI bean attaches itself to the view as its tag
            new ExpenseInputUIBean(context, convertView);
        }
        // An exception, for example from a position outside the list or a missing tag, is printed,
        // and the row is returned as it stands.
        try {
            ExpenseInputUIBean uiBean = (ExpenseInputUIBean) convertView.getTag();
            // Each label is joined in front of the StringUtil.getStr result, so the label appears
            // on every row that gets this far.
            uiBean.getBriefTv().setText("简介:"+StringUtil.getStr(reimburses.get(position).getAbstractInfo()));
            uiBean.getCarNumTv().setText("车牌号:"+StringUtil.getStr(reimburses.get(position).getCarNumber()));
            // The date has no label. Joining it to an empty string makes the setText argument a
            // String whatever convent_YYYYMMDD2Str returns.
            uiBean.getDateTv().setText(""+ DateFormat.convent_YYYYMMDD2Str(reimburses.get(position).getEditedTime()));
            uiBean.getKimitTv().setText("公里数:"+StringUtil.getStr(reimburses.get(position).getKilometre()));
            uiBean.getMoneyTv().setText("金额:"+StringUtil.getStr(reimburses.get(position).getAmount()));
            uiBean.getTicketNameTv().setText("票据:"+StringUtil.getStr(reimburses.get(position).getTicketNumber()));
            uiBean.getTicketTypeTv().setText("类型:"+StringUtil.getStr(reimburses.get(position).getFeeName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
