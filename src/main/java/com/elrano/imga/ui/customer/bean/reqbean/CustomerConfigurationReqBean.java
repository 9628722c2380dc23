/*
 * Request bean holding one nullable Integer, idSch, which the class comment calls the customer id,
 * beside BaseReqBean's fields.
 */
package com.elrano.imga.ui.customer.bean.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

/**
 * 客户的联系人相关资料请求bean
 */
public class CustomerConfigurationReqBean extends BaseReqBean {

    /**
     *idSch	客户id
     */
    private Integer idSch;

    public Integer getIdSch() {
        return idSch;
    }

    public void setIdSch(Integer idSch) {
        this.idSch = idSch;
    }
}
