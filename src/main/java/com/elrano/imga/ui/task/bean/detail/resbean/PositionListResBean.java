/*
 * Serializable wrapper around a list of OrganizationResBean entries, the same shape as
 * DepartmentResBean. The list is set through the constructor or the setter and is stored as
 * passed, not copied.
 */
package com.elrano.imga.ui.task.bean.detail.resbean;

import java.io.Serializable;
import java.util.ArrayList;

public class PositionListResBean implements Serializable {
    ArrayList<OrganizationResBean> sysClasses;

    public PositionListResBean(ArrayList<OrganizationResBean> sysClasses) {
        this.sysClasses = sysClasses;
    }

    public ArrayList<OrganizationResBean> getSysClasses() {
        return sysClasses;
    }

    public void setSysClasses(ArrayList<OrganizationResBean> sysClasses) {
        this.sysClasses = sysClasses;
    }
}
