/*
 * One contract row in the contract list, held as plain values with a getter and setter per field,
 * and Serializable so that a row can travel in an Intent or Bundle.
 */
package com.elrano.imga.ui.pact.bean.list.resbean;

import java.io.Serializable;

/**
 * 合同信息
 */
public class Sconstracts implements Serializable {
    /**
     * Integer rather than int, so a missing id reads as null, and unboxing it into an int throws.
     */
    private Integer id; //合同ID
    private String contractNum; //合同编号
    /**
     * Kept as the text received; nothing here parses or checks the time format.
     */
    private String createdTime; //创建时间
    private String shortName; //客户简称
    private String contactName; //联系人
    /**
     * Stored as text, so leading zeros or separators in the number survive unchanged.
     */
    private String contactPhone; //联系电话
    private String contactPosition; //联系人职位

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactPosition() {
        return contactPosition;
    }

    public void setContactPosition(String contactPosition) {
        this.contactPosition = contactPosition;
    }

}
