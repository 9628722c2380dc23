/*
 * Request body for adding a contact to a task: the task id plus the contact's name, position,
 * phone, QQ number and department, each with a plain getter and setter and no checks.
 */
package com.elrano.imga.ui.task.bean.money.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

/**
 * 添加联系人请求
 */
public class AddContactReqBean extends BaseReqBean {
    /**
     * Integer, so it can be left null; nothing here requires it before sending.
     */
    private Integer taskId; //任务ID
    private String name; //姓名
    private String position; //职位
    /**
     * Text, so any format is passed on as typed.
     */
    private String phone; //电话
    private String qq;
    private String department; //部门

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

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
