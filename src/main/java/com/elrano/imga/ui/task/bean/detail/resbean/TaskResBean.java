/*
 * Response for a task request. Inside one Result it returns the task schedule, the industry
 * configuration, and four lists of OrganizationResBean entries: contact positions, contact
 * departments, receipt types and reimbursement types. All are plain fields with getters and
 * setters, and each stays null when the response leaves it out.
 */
package com.elrano.imga.ui.task.bean.detail.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.ui.pact.bean.list.resbean.SindustryConfigs;
import com.elrano.imga.ui.task.bean.tasklist.resbean.STaskScheduleResBean;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskResBean extends BaseResBean {

    Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Inner, non-static class, so creating one directly needs an enclosing TaskResBean instance.
     */
    public class Result implements Serializable {
        ArrayList<OrganizationResBean> contactPositionList; //联系人职位

        ArrayList<OrganizationResBean> departmentList;//联系人部门

        SindustryConfigs industryConfig;//行业
        /**
         * The schedule record this response is about. The four lists beside it all hold
         * OrganizationResBean entries, so each option carries id, parentId and text in the same
         * fields.
         */
        STaskScheduleResBean task;



        ArrayList<OrganizationResBean> receiptTypeList;//票据类型
        ArrayList<OrganizationResBean> reimbureTypeList;//报销类型

        public ArrayList<OrganizationResBean> getContactPositionList() {
            return contactPositionList;
        }

        public void setContactPositionList(ArrayList<OrganizationResBean> contactPositionList) {
            this.contactPositionList = contactPositionList;
        }

        public ArrayList<OrganizationResBean> getDepartmentList() {
            return departmentList;
        }

        public void setDepartmentList(ArrayList<OrganizationResBean> departmentList) {
            this.departmentList = departmentList;
        }

        public SindustryConfigs getIndustryConfig() {
            return industryConfig;
        }

        public void setIndustryConfig(SindustryConfigs industryConfig) {
            this.industryConfig = industryConfig;
        }

        public ArrayList<OrganizationResBean> getReceiptTypeList() {
            return receiptTypeList;
        }

        public void setReceiptTypeList(ArrayList<OrganizationResBean> receiptTypeList) {
            this.receiptTypeList = receiptTypeList;
        }

        public ArrayList<OrganizationResBean> getReimbureTypeList() {
            return reimbureTypeList;
        }

        public void setReimbureTypeList(ArrayList<OrganizationResBean> reimbureTypeList) {
            this.reimbureTypeList = reimbureTypeList;
        }

        public STaskScheduleResBean getTask() {
            return task;
        }

        public void setTask(STaskScheduleResBean task) {
            this.task = task;
        }
    }
}
