/*
 * Response for a task detail request. It extends BaseResBean with one Result that groups the
 * customer, the list of schedule records and the industry configuration. The customer and schedule
 * entries reuse Scustomers and StaskSchedules and add the related AccountBean. Result and its
 * nested types are inner, non-static classes, so each instance is tied to an instance of its
 * enclosing class.
 */
package com.elrano.imga.ui.task.bean.detail.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.ui.account.bean.dbbean.AccountBean;
import com.elrano.imga.ui.pact.bean.list.resbean.SindustryConfigs;
import com.elrano.imga.ui.pact.bean.list.resbean.StaskSchedules;
import com.elrano.imga.ui.task.bean.tasklist.resbean.Scustomers;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskDetailResBean extends BaseResBean {
    Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }


    public class Result implements Serializable {
        /**
         * Any of these three may be null when the response leaves it out; nothing here gives them
         * a default.
         */
        TaskDetailCustomer customer;
        ArrayList<TaskSchedule> record;
        SindustryConfigs industryConfig;

        public TaskDetailCustomer getCustomer() {
            return customer;
        }

        public void setCustomer(TaskDetailCustomer customer) {
            this.customer = customer;
        }

        public ArrayList<TaskSchedule> getRecord() {
            return record;
        }

        public void setRecord(ArrayList<TaskSchedule> record) {
            this.record = record;
        }

        public SindustryConfigs getIndustryConfig() {
            return industryConfig;
        }

        public void setIndustryConfig(SindustryConfigs industryConfig) {
            this.industryConfig = industryConfig;
        }

        public class TaskDetailCustomer extends Scustomers {
            /**
             * Account of the customer's contact person, kept beside the fields inherited from
             * Scustomers.
             */
            AccountBean contactUser;

            public AccountBean getContactUser() {
                return contactUser;
            }

            public void setContactUser(AccountBean contactUser) {
                this.contactUser = contactUser;
            }
        }

        public class TaskSchedule extends StaskSchedules {
            /**
             * Account attached to this schedule record, alongside the fields inherited from
             * StaskSchedules.
             */
            AccountBean user;

            public AccountBean getUser() {
                return user;
            }

            public void setUser(AccountBean user) {
                this.user = user;
            }
        }
    }
}
