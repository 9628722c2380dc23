/*
 * Add-contact callbacks. Success receives the generic BaseResBean rather than a dedicated result
 * bean.
 */
package com.elrano.imga.ui.task.interf.money;

import com.elrano.imga.network.bean.res.BaseResBean;

public interface OnNetAddContactInterf {
    public void onNetAddContactSuccess(BaseResBean resBean);
    public boolean onNetAddContactGetting();
    public void onNetAddContactFailed(String err);
}
