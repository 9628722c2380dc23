/*
 * Common response fields read from the server JSON: a success flag, which is false when absent,
 * and message text. Response beans subclass it and add their result.
 */
package com.elrano.imga.network.bean.res;

import com.elrano.imga.ui.base.bean.BaseBean;

/**
 * 返回实体基类
 */
public class BaseResBean extends BaseBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
