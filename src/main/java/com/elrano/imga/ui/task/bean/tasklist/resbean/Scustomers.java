/*
 * Serializable data holder for one customer: an id, short and company names, province, address,
 * landline, customer nature and a count of mixing stations. Each field has a plain getter and
 * setter with no checks or conversion, so any value, including null, is stored and returned as
 * given.
 */
package com.elrano.imga.ui.task.bean.tasklist.resbean;

import java.io.Serializable;

/**
 * 客户信息
 */
public class Scustomers implements Serializable {
    /**
     * Integer rather than int, so a customer without an id keeps null instead of 0.
     */
    private Integer id; //客户ID
    private String shortName; //客户简称
    private String superiorBelong; //公司名
    private String province; //省份
    private String address; //地址
    private String fixedPhone; //固定电话
    private String property; //客户性质
    /**
     * A count kept as text; a caller that needs a number must convert it, for example with
     * FormatUtil.getInt.
     */
    private String bzNumber; //搅拌站数量

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getSuperiorBelong() {
        return superiorBelong;
    }

    public void setSuperiorBelong(String superiorBelong) {
        this.superiorBelong = superiorBelong;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFixedPhone() {
        return fixedPhone;
    }

    public void setFixedPhone(String fixedPhone) {
        this.fixedPhone = fixedPhone;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getBzNumber() {
        return bzNumber;
    }

    public void setBzNumber(String bzNumber) {
        this.bzNumber = bzNumber;
    }

}
