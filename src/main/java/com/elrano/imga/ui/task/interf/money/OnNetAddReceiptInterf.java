/*
 * Add-receipt callbacks: a boolean-returning Getting check, success with an AddReceiptResBean,
 * failure with an error string.
 */
package com.elrano.imga.ui.task.interf.money;

import com.elrano.imga.ui.task.bean.money.resbean.AddReceiptResBean;

public interface OnNetAddReceiptInterf {
    public void onNetAddReceiptSuccess(AddReceiptResBean resBean);
    public boolean onNetAddReceiptGetting();
    public void onNetAddReceiptFailed(String err);
}
