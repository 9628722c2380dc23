/*
 * Request bean adding a single String, usernameSch, to BaseReqBean; it stays null until
 * setUsernameSch is called.
 */
package com.elrano.imga.ui.pact.bean.list.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

public class PactReqBean extends BaseReqBean {


    private String usernameSch;

    public String getUsernameSch() {
        return usernameSch;
    }

    public void setUsernameSch(String usernameSch) {
        this.usernameSch = usernameSch;
    }
}
