/*
 * Contact-list response: result holds the contact list, and each Contact carries the same name,
 * position, phone, QQ and department fields as the add-contact request, without a task id. Both
 * nested classes are static and Serializable, so they can be created and passed without an outer
 * instance.
 */
package com.elrano.imga.ui.task.bean.money.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 联系人列表
 */
public class ContactListResBean extends BaseResBean {
    /**
     * Null until set; readers should check result and then contact before iterating.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private ArrayList<Contact> contact;

        public ArrayList<Contact> getContact() {
            return contact;
        }

        public void setContact(ArrayList<Contact> contact) {
            this.contact = contact;
        }
    }

    /**
     * Declared beside Result rather than inside it, so it is referred to as
     * ContactListResBean.Contact.
     */
    public static class Contact implements Serializable {
        private String name; //姓名
        private String position; //职位
        private String phone; //电话
        private String qq;
        private String department; //部门

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }
    }
}
