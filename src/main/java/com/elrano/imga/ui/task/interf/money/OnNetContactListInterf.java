/*
 * Contact list callbacks: a boolean-returning Getting check, success with a ContactListResBean,
 * failure with an error string.
 */
package com.elrano.imga.ui.task.interf.money;

import com.elrano.imga.ui.task.bean.money.resbean.ContactListResBean;

public interface OnNetContactListInterf {
    public void onNetContactListSuccess(ContactListResBean resBean);
    public boolean onNetContactListGetting();
    public void onNetContactListFailed(String err);
}
