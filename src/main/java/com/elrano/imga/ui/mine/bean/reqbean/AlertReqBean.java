/*
 * Password change request: account name, old password and new password as strings, alongside the
 * inherited _id. The values go out as set; nothing here checks that they are non-empty or that the
 * new password differs.
 */
package com.elrano.imga.ui.mine.bean.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

/**
 * 修改密码请求实体
 */
public class AlertReqBean extends BaseReqBean {
    private String usernameSch;
    private String oldPwdSch;
    private String passwordSch;

    public String getUsernameSch() {
        return usernameSch;
    }

    public void setUsernameSch(String usernameSch) {
        this.usernameSch = usernameSch;
    }

    public String getOldPwdSch() {
        return oldPwdSch;
    }

    public void setOldPwdSch(String oldPwdSch) {
        this.oldPwdSch = oldPwdSch;
    }

    public String getPasswordSch() {
        return passwordSch;
    }

    public void setPasswordSch(String passwordSch) {
        this.passwordSch = passwordSch;
    }
}
