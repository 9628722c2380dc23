/*
 * Serializable holder for a list of OrganizationResBean entries. Unlike DepartmentResBean, it has
 * no constructor taking the list, so sysClasses starts as null until setSysClasses is called.
 */
package com.elrano.imga.ui.task.bean.detail.resbean;

import java.io.Serializable;
import java.util.ArrayList;

public class ReceiptTypeResBean implements Serializable {
    ArrayList<OrganizationResBean> sysClasses;

    public ArrayList<OrganizationResBean> getSysClasses() {
        return sysClasses;
    }

    public void setSysClasses(ArrayList<OrganizationResBean> sysClasses) {
        this.sysClasses = sysClasses;
    }
}
