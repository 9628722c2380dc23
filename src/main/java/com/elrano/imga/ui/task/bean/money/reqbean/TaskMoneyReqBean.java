/*
 * Request payload for a task money entry: text fields for amount, times, kilometres and ticket
 * data, several Integer ids, and a list of TicketReqBean items. Amounts, kilometres and times are
 * all Strings, so no parsing or validation happens here and callers must format them. Each field
 * is an independent nullable value with a plain getter and setter.
 */
package com.elrano.imga.ui.task.bean.money.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

import java.util.ArrayList;

public class TaskMoneyReqBean extends BaseReqBean {
    private String abstractInfo;
    /**
     * Kept as a String, so a value such as "12.50" passes through exactly as typed, and any
     * arithmetic needs explicit parsing by the caller.
     */
    private String amount;
    private String carNumber;
    private Integer constractId;
    private String createdTime;
    private String editedTime;
    /**
     * id, taskId and taskIdSch are separate fields with no link between them, so setting one
     * leaves the others null.
     */
    private Integer id;
    private String kilometre;
    private String name;
    private String reimburseTime;
    /**
     * The accessor names follow the capitalised spelling exactly: getSConstractIdSch and
     * setSConstractIdSch.
     */
    private Integer SConstractIdSch;
    private Integer taskId;
    private Integer taskIdSch;
    private String ticketNumber;
    private String uuid;
    private String feeName;
    /**
     * TicketReqBean is in this same package, so it needs no import. The setter keeps the caller's
     * list reference rather than a copy, and the field is null until set.
     */
    private ArrayList<TicketReqBean> reqTickets;

    public String getAbstractInfo() {
        return abstractInfo;
    }

    public void setAbstractInfo(String abstractInfo) {
        this.abstractInfo = abstractInfo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public Integer getConstractId() {
        return constractId;
    }

    public void setConstractId(Integer constractId) {
        this.constractId = constractId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getEditedTime() {
        return editedTime;
    }

    public void setEditedTime(String editedTime) {
        this.editedTime = editedTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getKilometre() {
        return kilometre;
    }

    public void setKilometre(String kilometre) {
        this.kilometre = kilometre;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReimburseTime() {
        return reimburseTime;
    }

    public void setReimburseTime(String reimburseTime) {
        this.reimburseTime = reimburseTime;
    }

    public Integer getSConstractIdSch() {
        return SConstractIdSch;
    }

    public void setSConstractIdSch(Integer SConstractIdSch) {
        this.SConstractIdSch = SConstractIdSch;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getTaskIdSch() {
        return taskIdSch;
    }

    public void setTaskIdSch(Integer taskIdSch) {
        this.taskIdSch = taskIdSch;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public ArrayList<TicketReqBean> getReqTickets() {
        return reqTickets;
    }

    public void setReqTickets(ArrayList<TicketReqBean> reqTickets) {
        this.reqTickets = reqTickets;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }
}
