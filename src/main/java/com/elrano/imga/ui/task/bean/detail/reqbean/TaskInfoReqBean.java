/*
 * Request payload holding a schedule id as a nullable Integer, added to the common BaseReqBean
 * fields; TaskDetailReqBean holds its key as a String instead.
 */
package com.elrano.imga.ui.task.bean.detail.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

public class TaskInfoReqBean extends BaseReqBean {



    private Integer idSch;

    public Integer getIdSch() {
        return idSch;
    }

    public void setIdSch(Integer idSch) {
        this.idSch = idSch;
    }
}
