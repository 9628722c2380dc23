/*
 * Login request carrying the account name, the MD5 digest of the password and the JPush
 * registration id, on top of BaseReqBean fields such as the _id that LoginActivity sets.
 */
package com.elrano.imga.ui.account.bean.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

/**
 * 登录请求的实体文件
 */
public class LoginReqBean extends BaseReqBean {

    private String usernameSch;
    private String passwordSch;
    private String bundleIdSch;

    public String getUsernameSch() {
        return usernameSch;
    }

    public void setUsernameSch(String usernameSch) {
        this.usernameSch = usernameSch;
    }

    public String getPasswordSch() {
        return passwordSch;
    }

    public void setPasswordSch(String passwordSch) {
        this.passwordSch = passwordSch;
    }

    public String getBundleIdSch() {
        return bundleIdSch;
    }

    public void setBundleIdSch(String bundleIdSch) {
        this.bundleIdSch = bundleIdSch;
    }
}
