/*
 * Customer detail that extends Scustomers with an introduction text and one contact of type
 * ContactListResBean.Contact. Both fields stay null when the response omits them, and the
 * accessors use the getsContact and setsContact spelling.
 */
package com.elrano.imga.ui.customer.bean.resbean;

import com.elrano.imga.ui.task.bean.money.resbean.ContactListResBean;
import com.elrano.imga.ui.task.bean.tasklist.resbean.Scustomers;

/**
 * 客户详细信息
 */
public class CustomerResBean extends Scustomers {
    private String infoContext; //简介
    private ContactListResBean.Contact sContact; //联系人

    public String getInfoContext() {
        return infoContext;
    }

    public void setInfoContext(String infoContext) {
        this.infoContext = infoContext;
    }

    public ContactListResBean.Contact getsContact() {
        return sContact;
    }

    public void setsContact(ContactListResBean.Contact sContact) {
        this.sContact = sContact;
    }

}
