/*
 * Callbacks for a network login: a pre-request veto, success with the parsed response, and failure
 * with type and message.
 */
package com.elrano.imga.ui.account.interf;

import com.elrano.imga.ui.account.bean.resbean.LoginResBean;

public interface OnNetLoginInterf2 {
    /**
     * 登陆请求前
     */
    boolean onNetLogining();

    /**
     * 登陆成功后
     */
    void onNetLogined(LoginResBean loginResBean);

    /**
     * 登陆失败后
     */
    void onNetNotLogin(int errorType, String errorMsg);
}
