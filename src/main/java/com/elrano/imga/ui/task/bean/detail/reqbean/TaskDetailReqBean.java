/*
 * Request payload that carries the key of one schedule record as a String, on top of the fields of
 * BaseReqBean.
 */
package com.elrano.imga.ui.task.bean.detail.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

public class TaskDetailReqBean extends BaseReqBean {
    String idSch;//主键

    public String getIdSch() {
        return idSch;
    }

    public void setIdSch(String idSch) {
        this.idSch = idSch;
    }
}
