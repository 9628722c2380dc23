/*
 * Request bean adding a nullable usernameSch string; CustomerListActivity fills it with the
 * current account before loading customers.
 */
package com.elrano.imga.ui.customer.bean.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

/**
 * 客户列表
 */
public class CustomerListReqBean extends BaseReqBean {

    private String usernameSch;

    public String getUsernameSch() {
        return usernameSch;
    }

    public void setUsernameSch(String usernameSch) {
        this.usernameSch = usernameSch;
    }
}
