/*
 * Request bean that adds two string filters, usernameSch and statusSch, to BaseReqBean. Both stay
 * null until their setters are called.
 */
package com.elrano.imga.ui.task.bean.tasklist.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

public class TaskListReqBean extends BaseReqBean {

    private String usernameSch, statusSch;

    public String getUsernameSch() {
        return usernameSch;
    }

    public void setUsernameSch(String usernameSch) {
        this.usernameSch = usernameSch;
    }

    public String getStatusSch() {
        return statusSch;
    }

    public void setStatusSch(String statusSch) {
        this.statusSch = statusSch;
    }

}
