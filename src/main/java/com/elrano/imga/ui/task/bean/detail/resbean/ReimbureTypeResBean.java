/*
 * Serializable wrapper around a list of OrganizationResBean entries, with the same shape as
 * DepartmentResBean. The constructor and the setter store the list as passed, without copying it.
 */
package com.elrano.imga.ui.task.bean.detail.resbean;

import java.io.Serializable;
import java.util.ArrayList;

public class ReimbureTypeResBean implements Serializable {
    ArrayList<OrganizationResBean> sysClasses;

    public ReimbureTypeResBean(ArrayList<OrganizationResBean> sysClasses) {
        this.sysClasses = sysClasses;
    }

    public ArrayList<OrganizationResBean> getSysClasses() {
        return sysClasses;
    }

    public void setSysClasses(ArrayList<OrganizationResBean> sysClasses) {
        this.sysClasses = sysClasses;
    }
}
