/*
 * Response payload for the expense list: a Result holds a list of Reimburse records, each with
 * amounts, times, ids, a status, a verify id and an AccountBean for the executor. Result and
 * Reimburse are non-static inner classes, so each Reimburse is tied to an enclosing Result and
 * each Result to an enclosing ExpenseInputResBean. Both inner classes implement Serializable, and
 * serialising one also serialises the hidden reference to its enclosing instance.
 */
package com.elrano.imga.ui.task.bean.money.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.ui.account.bean.dbbean.AccountBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 任务-费用-报销列表-网络响应体
 */
public class ExpenseInputResBean extends BaseResBean {

    /**
     * Package-private, so code in this package can read it directly as well as through getResult;
     * null until set.
     */
    Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Non-static, so creating a Result needs an outer instance, written as outer.new Result().
     */
    public class Result implements Serializable{
        /**
         * No empty list is created by default, so this field is null until setReimburse is called.
         */
        ArrayList<Reimburse> reimburse;

        public ArrayList<Reimburse> getReimburse() {
            return reimburse;
        }

        public void setReimburse(ArrayList<Reimburse> reimburse) {
            this.reimburse = reimburse;
        }

        /**
         * Nested inside Result, so a Reimburse can only be created from a Result instance, as
         * result.new Reimburse().
         */
        public class Reimburse implements Serializable{
            private String abstractInfo;
            private String amount;
            private String carNumber;
            private Integer constractId;
            private String createdTime;
            private String editedTime;
            /**
             * Holds a full AccountBean rather than an id, so each record carries the executor's
             * account data nested inside it.
             */
            private AccountBean excutor;
            private String feeName;
            private Integer id;
            private String kilometre;
            private String name;
            private String reimburseTime;
            /**
             * Uses the same capital-S naming as TaskMoneyReqBean, which gives getSConstractIdSch
             * and setSConstractIdSch.
             */
            private Integer SConstractIdSch;
            /**
             * status and varifyId are primitive ints, so they read as 0 when the response omits
             * them, while the Integer ids read as null.
             */
            private int status;
            private Integer taskId;
            private Integer taskIdSch;
            private String ticketNumber;
            private String uuid;
            private int varifyId;

            public String getAbstractInfo() {
                return abstractInfo;
            }

            public void setAbstractInfo(String abstractInfo) {
                this.abstractInfo = abstractInfo;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCarNumber() {
                return carNumber;
            }

            public void setCarNumber(String carNumber) {
                this.carNumber = carNumber;
            }

            public Integer getConstractId() {
                return constractId;
            }

            public void setConstractId(Integer constractId) {
                this.constractId = constractId;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public String getEditedTime() {
                return editedTime;
            }

            public void setEditedTime(String editedTime) {
                this.editedTime = editedTime;
            }

            public AccountBean getExcutor() {
                return excutor;
            }

            public void setExcutor(AccountBean excutor) {
                this.excutor = excutor;
            }

            public String getFeeName() {
                return feeName;
            }

            public void setFeeName(String feeName) {
                this.feeName = feeName;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getKilometre() {
                return kilometre;
            }

            public void setKilometre(String kilometre) {
                this.kilometre = kilometre;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getReimburseTime() {
                return reimburseTime;
            }

            public void setReimburseTime(String reimburseTime) {
                this.reimburseTime = reimburseTime;
            }

            public Integer getSConstractIdSch() {
                return SConstractIdSch;
            }

            public void setSConstractIdSch(Integer SConstractIdSch) {
                this.SConstractIdSch = SConstractIdSch;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public Integer getTaskId() {
                return taskId;
            }

            public void setTaskId(Integer taskId) {
                this.taskId = taskId;
            }

            public Integer getTaskIdSch() {
                return taskIdSch;
            }

            public void setTaskIdSch(Integer taskIdSch) {
                this.taskIdSch = taskIdSch;
            }

            public String getTicketNumber() {
                return ticketNumber;
            }

            public void setTicketNumber(String ticketNumber) {
                this.ticketNumber = ticketNumber;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public int getVarifyId() {
                return varifyId;
            }

            public void setVarifyId(int varifyId) {
                this.varifyId = varifyId;
            }
        }
    }

}
