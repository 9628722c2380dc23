/*
 * Three tab-switch hooks; each implementer decides what each switch shows.
 */
package com.elrano.imga.ui.task.interf;

public interface TaskMoneyInterf {
    void switchExpenseInput();//切换费用填写标签
    void switchReceipt();//切换回执列表标签
    void switchAddContact();//切换添加联络人标签
}
