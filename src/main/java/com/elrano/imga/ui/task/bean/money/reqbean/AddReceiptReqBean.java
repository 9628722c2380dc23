/*
 * Request for adding a receipt to a task: one mode, date and abstract shared by a list of tickets,
 * each ticket carrying its own amount and number.
 */
package com.elrano.imga.ui.task.bean.money.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;
import java.util.ArrayList;

/**
 * 添加收款（票据）请求
 */
public class AddReceiptReqBean extends BaseReqBean {
    private Integer taskId; //任务ID
    private String mode; //收款方式
    /**
     * Plain text; no date format is enforced here.
     */
    private String date; //日期
    private String abstractInfo; //摘要
    /**
     * May be null or empty; this class does not require at least one ticket.
     */
    private ArrayList<TicketReqBean> reqTickets; //票据

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAbstractInfo() {
        return abstractInfo;
    }

    public void setAbstractInfo(String abstractInfo) {
        this.abstractInfo = abstractInfo;
    }

    public ArrayList<TicketReqBean> getReqTickets() {
        return reqTickets;
    }

    public void setReqTickets(ArrayList<TicketReqBean> reqTickets) {
        this.reqTickets = reqTickets;
    }

}
