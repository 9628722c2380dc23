/*
 * Logout request that carries only the account name in usernameSch, besides the inherited _id.
 */
package com.elrano.imga.ui.mine.bean.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

/**
 * 退出登录请求实体
 */
public class LoginOutReqBean extends BaseReqBean {
    private String usernameSch;

    public String getUsernameSch() {
        return usernameSch;
    }

    public void setUsernameSch(String usernameSch) {
        this.usernameSch = usernameSch;
    }
}
