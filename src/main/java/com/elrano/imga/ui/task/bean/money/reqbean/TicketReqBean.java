/*
 * One ticket inside an add-receipt request; both values are text with no validation.
 */
package com.elrano.imga.ui.task.bean.money.reqbean;

import com.elrano.imga.ui.base.bean.BaseBean;

/**
 * 票据（金额、票据号）
 */
public class TicketReqBean extends BaseBean {
    /**
     * Kept as a string, so for example "12.50" is sent exactly as entered.
     */
    private String amount; //金额
    private String ticketNumber; //票据号

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

}
