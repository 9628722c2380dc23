/*
 * Request holder that adds usernameSch to the BaseReqBean fields, with only a getter and setter of
 * its own.
 */
package com.elrano.imga.ui.home.bean.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

public class HomeReqBean extends BaseReqBean {

    private String usernameSch;

    public String getUsernameSch() {
        return usernameSch;
    }

    public void setUsernameSch(String usernameSch) {
        this.usernameSch = usernameSch;
    }
}
