/*
 * Receipt-list response: result holds the receipts list, and each Receipt is one ticket row with
 * its number, date, amount, name and abstract. The contract collection response extends this
 * class, so contract and task receipt lists share exactly this shape.
 */
package com.elrano.imga.ui.task.bean.money.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 收款（票据）列表
 */
public class ReceiptListResBean extends BaseResBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        /**
         * Null when absent; check before iterating.
         */
        private ArrayList<Receipt> receipts;

        public ArrayList<Receipt> getReceipts() {
            return receipts;
        }

        public void setReceipts(ArrayList<Receipt> receipts) {
            this.receipts = receipts;
        }
    }

    /**
     * Unlike the add request, which shares one date and abstract across several tickets, each row
     * here carries its own date and abstract beside a single ticket.
     */
    public static class Receipt implements Serializable {
        private String ticketNumber; //票据号
        private String date; //日期
        /**
         * Text, not a number, so summing amounts needs parsing first.
         */
        private String amount; //金额
        private String name; //名称
        private String abstractInfo; //摘要

        public String getTicketNumber() {
            return ticketNumber;
        }

        public void setTicketNumber(String ticketNumber) {
            this.ticketNumber = ticketNumber;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAbstractInfo() {
            return abstractInfo;
        }

        public void setAbstractInfo(String abstractInfo) {
            this.abstractInfo = abstractInfo;
        }
    }
}
