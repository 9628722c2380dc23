/*
 * Maps one row of the sw_imagecollect table through ORMLite annotations, tying an account and a
 * task id to a model string and an image URL. The public column-name constants are the same
 * strings the annotations use, so queries built from them match the mapping.
 */
package com.elrano.imga.ui.task.bean.infocollection.dbbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrano.imga.ui.base.bean.dbbean.BaseDbBean;

@DatabaseTable(tableName = "sw_imagecollect")
public class CollectImageBean extends BaseDbBean {
    /**
     * Referencing these constants rather than repeating the literals keeps queries correct if a
     * column is renamed in one place only.
     */
    public static final String DBID_ACCOUNT = "account";
    public static final String DBID_TASKID = "task_id";
    public static final String DBID_MODEL = "model";
    public static final String DBID_IAMGE_URL = "image_url";

    @DatabaseField(columnName = DBID_ACCOUNT)
    private String account;
    @DatabaseField(columnName = DBID_TASKID)
    private Integer taskId;
    @DatabaseField(columnName = DBID_MODEL)
    private String model;
    /**
     * Stored in the image_url column, but the accessors follow the field name, so callers use
     * getImageUil and setImageUil.
     */
    @DatabaseField(columnName = DBID_IAMGE_URL)
    private String imageUil;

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

    public String getImageUil() {
        return imageUil;
    }

    public void setImageUil(String imageUil) {
        this.imageUil = imageUil;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
