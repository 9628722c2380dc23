/*
 * Expense input callbacks whose methods carry the TaskMoney prefix. Success receives only a plain
 * BaseResBean.
 */
package com.elrano.imga.ui.task.interf.money;

import com.elrano.imga.network.bean.res.BaseResBean;

public interface OnNetExpenseInoputInterf {
    public void onNetTaskMoneySuccess(BaseResBean resBean);
    public boolean onNetTaskMoneyGetting();
    public void onNetTaskMoneyFailed(String err);
}
