/*
 * ORMLite row in sw_infocollect holding one saved text for a task section; the unfinished-task
 * screen keys it by account, task id and model, where model holds the screen title.
 */
package com.elrano.imga.ui.task.bean.infocollection.dbbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrano.imga.ui.base.bean.dbbean.BaseDbBean;

/**
 * 信息采集的文字内容（表 sw_infocollect），按帐号、任务ID、模块保存
 */
@DatabaseTable(tableName = "sw_infocollect")
public class CollectInfoBean extends BaseDbBean {
    /**
     * Public column names, so DAO queries can name the same columns the annotations map instead of
     * repeating literals.
     */
    public static final String DBID_ACCOUNT = "account";
    public static final String DBID_TASKID = "task_id";
    public static final String DBID_MODEL = "model";
    public static final String DBID_INFO = "info";

    @DatabaseField(columnName = DBID_ACCOUNT)
    private String account;
    @DatabaseField(columnName = DBID_TASKID)
    private Integer taskId;
    /**
     * Holds the section title text, for example 现场情况, which must match exactly when drafts are
     * looked up.
     */
    @DatabaseField(columnName = DBID_MODEL)
    private String model;
    @DatabaseField(columnName = DBID_INFO)
    private String info;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
