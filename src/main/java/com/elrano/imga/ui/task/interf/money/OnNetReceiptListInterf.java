/*
 * Receipt list callbacks: a boolean-returning Getting check, success with a ReceiptListResBean,
 * failure with an error string.
 */
package com.elrano.imga.ui.task.interf.money;

import com.elrano.imga.ui.task.bean.money.resbean.ReceiptListResBean;

public interface OnNetReceiptListInterf {
    public void onNetReceiptListSuccess(ReceiptListResBean resBean);
    public boolean onNetReceiptListGetting();
    public void onNetReceiptListFailed(String err);
}
