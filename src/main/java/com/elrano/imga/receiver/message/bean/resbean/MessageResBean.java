/*
 * Holds one pushed task message: the server id and task id, task number, customer short name, task
 * type and content, plus a local int _id and a read flag.
 */
package com.elrano.imga.receiver.message.bean.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;

/**
 * 推送消息内容（json）；_id 与是否已读只在本地使用
 */
public class MessageResBean extends BaseResBean {
    /**
     * Boxed, so an id missing from the JSON stays null rather than becoming 0.
     */
    private Integer id;
    private Integer taskId;
    private String taskNum;    //任务编号
    private String shortName;  //客户简称
    private String taskType;   //任务类型
    private String tingsToDo;  //任务内容
    /**
     * Defaults to 0 until set; it is separate from the server id field.
     */
    private int _id;
    /**
     * Defaults to false, so a parsed message counts as unread until setIsReaded(true).
     */
    private boolean readed;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTingsToDo() {
        return tingsToDo;
    }

    public void setTingsToDo(String tingsToDo) {
        this.tingsToDo = tingsToDo;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setIsReaded(boolean readed) {
        this.readed = readed;
    }
}
