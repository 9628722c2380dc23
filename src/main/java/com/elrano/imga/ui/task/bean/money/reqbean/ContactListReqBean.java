/*
 * Request payload that holds one nullable Integer task id, taskIdSch, on top of BaseReqBean; it
 * stays null unless set.
 */
package com.elrano.imga.ui.task.bean.money.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

public class ContactListReqBean extends BaseReqBean {
    private Integer taskIdSch;

    public Integer getTaskIdSch() {
        return taskIdSch;
    }

    public void setTaskIdSch(Integer taskIdSch) {
        this.taskIdSch = taskIdSch;
    }
}
