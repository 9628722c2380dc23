/*
 * Carries a response whose Result wraps a list of Reimburse records, each a flat set of String
 * fields plus one AccountBean. Data moves only through the getters and setters, and nothing is
 * validated, converted or defaulted, so every field, the Result and the list stay null until
 * something assigns them.
 */
package com.elrano.imga.ui.pact.bean.detail.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.ui.account.bean.dbbean.AccountBean;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordResBean extends BaseResBean {


    /**
     * Null until setResult runs; getResult then hands back that same stored instance.
     */
    Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Declared as a non-static inner class, so creating one needs an outer instance (record.new
     * Result()), and each Result keeps a hidden reference to that instance.
     */
    public class Result implements Serializable{
        public ArrayList<Reimburse> getReimburse() {
            return reimburse;
        }

        public void setReimburse(ArrayList<Reimburse> reimburse) {
            this.reimburse = reimburse;
        }

        /**
         * getReimburse returns this list itself, so changes a caller makes to it show through the
         * Result; an empty list and null are different states here.
         */
        ArrayList<Reimburse> reimburse;

        /**
         * Every value other than excutor is a String, so amount, kilometre, carNumber and
         * ticketNumber come back exactly as stored, with no numeric parsing; compare SReimburses,
         * which keeps carNumber and ticketNumber as Integer.
         */
        public class Reimburse implements Serializable{

            /**
             * Kept as a String here, whereas SReimburses types the same-named field as Integer.
             */
            String constractId;
            AccountBean excutor;//责任人 执行人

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

            public String getConstractId() {
                return constractId;
            }

            public void setConstractId(String constractId) {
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

            public String getId() {
                return id;
            }

            public void setId(String id) {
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

            public String getTicketNumber() {
                return ticketNumber;
            }

            public void setTicketNumber(String ticketNumber) {
                this.ticketNumber = ticketNumber;
            }

            /**
             * Fields are declared after their accessors and are package-private, so code in the
             * same package can read them without the getters.
             */
            String abstractInfo;
            String amount;
            String createdTime;
            String carNumber;
            String editedTime;
            String feeName;
            String id;
            String kilometre;
            String name;
            String reimburseTime;
            String ticketNumber;
        }
    }
}
