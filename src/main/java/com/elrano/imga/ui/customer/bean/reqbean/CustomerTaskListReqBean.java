/*
 * Request bean carrying one nullable Integer idSch, documented as the customer id, on top of
 * BaseReqBean's fields.
 */
package com.elrano.imga.ui.customer.bean.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

/**
 * 客户跟踪列表
 */
public class CustomerTaskListReqBean extends BaseReqBean {

    /**
     * idSch	客户ID
     */
    private Integer idSch;

    public Integer getIdSch() {
        return idSch;
    }

    public void setIdSch(Integer idSch) {
        this.idSch = idSch;
    }
}
