/*
 * Entity for the sw_message table. Each message is stored as a raw data string tagged with an
 * account, plus a read flag in the is_read column.
 */
package com.elrano.imga.ui.message.bean.dbbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrano.imga.ui.base.bean.dbbean.BaseDbBean;

/**
 * 推送消息（按帐号保存原始json及是否已读）
 */
@DatabaseTable(tableName = "sw_message")
public class MessageDbBean extends BaseDbBean {
    @DatabaseField(columnName = "account")
    private String account;
    @DatabaseField(columnName = "data")
    private String data;
    /**
     * Only a getter exists here, so this stays false unless ORMLite loads a stored value into it.
     */
    @DatabaseField(columnName = "is_read")
    private boolean readed;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isReaded() {
        return readed;
    }
}
