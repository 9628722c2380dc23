/*
 * Callback contract for customer list loading: a boolean check when loading starts, then success
 * with the parsed list or failure with a message.
 */
package com.elrano.imga.ui.customer.interf;

import com.elrano.imga.ui.customer.bean.resbean.CustomerListResBean;

public interface OnNetCustomerInterf {
    boolean onNetCustomerGetting();

    void onNetCustomerSuccess(CustomerListResBean resBean);

    void onNetCustomerFailed(String failedStr);
}
