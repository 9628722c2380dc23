/*
 * Request payload that adds one nullable Integer, idSch, to whatever BaseReqBean carries; it stays
 * null until setIdSch is called.
 */
package com.elrano.imga.ui.task.bean.evaluate.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

public class EvaluateListReqBean extends BaseReqBean {
    private Integer idSch;

    public Integer getIdSch() {
        return idSch;
    }

    public void setIdSch(Integer idSch) {
        this.idSch = idSch;
    }
}
