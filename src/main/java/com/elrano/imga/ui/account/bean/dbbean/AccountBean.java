/*
 * ORMLite entity for the sw_account table. It has nine nullable string columns describing a user,
 * plus the generated _id primary key inherited from BaseDbBean. Each field maps to the column
 * named in its annotation, and the getters and setters are plain field access with no checks.
 */
package com.elrano.imga.ui.account.bean.dbbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrano.imga.ui.base.bean.dbbean.BaseDbBean;

/**
 * 账户信息（登录返回的 user，本地只保存最后登录的一份）
 */
@DatabaseTable(tableName = "sw_account")
public class AccountBean extends BaseDbBean {
    /**
     * The schema comes from these columnName values, not from the Java field names. Changing one
     * alters the table layout and needs a DB_VERSION increase so onUpgrade rebuilds the table.
     */
    @DatabaseField(columnName = "username")
    private String username;   //帐号
    @DatabaseField(columnName = "true_name")
    private String trueName;   //姓名
    @DatabaseField(columnName = "company")
    private String company;    //公司
    @DatabaseField(columnName = "position")
    private String position;   //职位
    @DatabaseField(columnName = "department")
    private String department; //部门
    /**
     * Phone is a plain string column, so leading zeros and separators are kept as entered.
     */
    @DatabaseField(columnName = "phone")
    private String phone;      //电话
    @DatabaseField(columnName = "address")
    private String address;    //地址
    @DatabaseField(columnName = "qq")
    private String qq;
    @DatabaseField(columnName = "weixin")
    private String weixin;     //微信

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
