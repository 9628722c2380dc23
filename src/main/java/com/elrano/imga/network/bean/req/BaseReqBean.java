/*
 * Adds only a string _id and its accessors to BaseBean; subclasses add the request parameters.
 */
package com.elrano.imga.network.bean.req;

import com.elrano.imga.ui.base.bean.BaseBean;

/**
 * 请求实体基类，_id 为本地缓存编号（随请求体一起发送）
 */
public class BaseReqBean extends BaseBean {
    private String _id;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
