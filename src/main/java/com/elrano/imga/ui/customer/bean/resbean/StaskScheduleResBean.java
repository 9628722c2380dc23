/*
 * Serializable schedule entry extending StaskSchedules with an AccountBean user;
 * CorrespondenceListAdapter shows that user's real name, or an empty string when user is null.
 */
package com.elrano.imga.ui.customer.bean.resbean;

import com.elrano.imga.ui.account.bean.dbbean.AccountBean;
import com.elrano.imga.ui.pact.bean.list.resbean.StaskSchedules;

import java.io.Serializable;

/**
 * 客户跟踪列表数据
 */
public class StaskScheduleResBean extends StaskSchedules implements Serializable {
    AccountBean user;

    public AccountBean getUser() {
        return user;
    }

    public void setUser(AccountBean user) {
        this.user = user;
    }
}
