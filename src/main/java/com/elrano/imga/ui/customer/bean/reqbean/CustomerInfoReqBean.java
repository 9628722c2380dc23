/*
 * Request bean adding a single nullable Integer idSch to BaseReqBean; it stays null until setIdSch
 * is called.
 */
package com.elrano.imga.ui.customer.bean.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

/**
 * 客户资料信息bean
 */
public class CustomerInfoReqBean extends BaseReqBean {

    private Integer idSch;

    public Integer getIdSch() {
        return idSch;
    }

    public void setIdSch(Integer idSch) {
        this.idSch = idSch;
    }
}
