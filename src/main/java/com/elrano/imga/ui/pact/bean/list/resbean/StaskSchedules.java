/*
 * Basic task (schedule) record holding an id, a number and the last-edit time, Serializable so it
 * can be handed between screens.
 */
package com.elrano.imga.ui.pact.bean.list.resbean;

import java.io.Serializable;

/**
 * 任务（日程）基本信息
 */
public class StaskSchedules implements Serializable {
    /**
     * Integer, so null when no id was set.
     */
    private Integer id; //任务ID
    private String taskNum; //任务编号
    /**
     * Raw text; no date parsing happens here.
     */
    private String editedTime; //修改时间

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    public String getEditedTime() {
        return editedTime;
    }

    public void setEditedTime(String editedTime) {
        this.editedTime = editedTime;
    }

}
