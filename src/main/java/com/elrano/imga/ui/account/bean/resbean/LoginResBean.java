/*
 * Login response that adds the returned AccountBean user to BaseResBean; LoginActivity stores that
 * user locally.
 */
package com.elrano.imga.ui.account.bean.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.ui.account.bean.dbbean.AccountBean;

/**
 * 登录请求返回的实体文件
 */
public class LoginResBean extends BaseResBean {
    AccountBean user;

    public AccountBean getUser() {
        return user;
    }

    public void setUser(AccountBean user) {
        this.user = user;
    }
}
