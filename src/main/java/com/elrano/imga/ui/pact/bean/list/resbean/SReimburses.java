/*
 * Holds one reimbursement entry as a flat Serializable record of private fields with getters and
 * setters and no other logic. Identifiers and counts use Integer, while amount, kilometre and all
 * time fields stay Strings, returned exactly as stored.
 */
package com.elrano.imga.ui.pact.bean.list.resbean;

import java.io.Serializable;

public class SReimburses implements Serializable {

    /**
     * Declared apart from the other fields but handled like them: null until setAbstractInfo runs.
     */
    private String abstractInfo;



    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }



    /**
     * Returns a boxed Integer that is null when unset; unboxing it into an int in that case throws
     * NullPointerException.
     */
    public Integer getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(Integer carNumber) {
        this.carNumber = carNumber;
    }

    public String getKilometre() {
        return kilometre;
    }

    public void setKilometre(String kilometre) {
        this.kilometre = kilometre;
    }

    public String getEditedTime() {
        return editedTime;
    }

    public void setEditedTime(String editedTime) {
        this.editedTime = editedTime;
    }


    /**
     * uuid and taskId have no counterpart in RecordResBean's Reimburse, which in turn has name and
     * excutor that this class lacks.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }



    public Integer getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(Integer ticketNumber) {
        this.ticketNumber = ticketNumber;
    }



    /**
     * Integer rather than int lets each numeric field hold null, so an absent value stays distinct
     * from 0.
     */
    private String amount;
    private Integer constractId;
    private String createdTime;
    private String feeName;
    private Integer id;
    private String reimburseTime;
    private String kilometre;
    private String editedTime;
    private String uuid;
    private Integer carNumber;
    private Integer taskId;
    private Integer ticketNumber;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getReimburseTime() {
        return reimburseTime;
    }

    public void setReimburseTime(String reimburseTime) {
        this.reimburseTime = reimburseTime;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }



    public String getAbstractInfo() {
        return abstractInfo;
    }

    public void setAbstractInfo(String abstractInfo) {
        this.abstractInfo = abstractInfo;
    }


    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * constractId is an Integer here but a String in RecordResBean's Reimburse, so moving a value
     * between the two needs a conversion.
     */
    public Integer getConstractId() {
        return constractId;
    }

    public void setConstractId(Integer constractId) {
        this.constractId = constractId;
    }


}
