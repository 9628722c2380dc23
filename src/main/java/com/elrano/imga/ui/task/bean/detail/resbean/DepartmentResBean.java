/*
 * Serializable wrapper around a list of OrganizationResBean entries. The list is set through the
 * constructor and can be replaced with the setter. The list is stored as passed, so later changes
 * to the caller's list show through getSysClasses.
 */
package com.elrano.imga.ui.task.bean.detail.resbean;

import java.io.Serializable;
import java.util.ArrayList;

public class DepartmentResBean implements Serializable {
    ArrayList<OrganizationResBean> sysClasses;

    public DepartmentResBean(ArrayList<OrganizationResBean> sysClasses) {
        this.sysClasses = sysClasses;
    }

    public ArrayList<OrganizationResBean> getSysClasses() {
        return sysClasses;
    }

    public void setSysClasses(ArrayList<OrganizationResBean> sysClasses) {
        this.sysClasses = sysClasses;
    }
}
