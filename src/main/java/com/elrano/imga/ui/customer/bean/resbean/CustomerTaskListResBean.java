/*
 * Response bean for a customer's dealings history. result.comeAndGoRecord is a list of
 * StaskScheduleResBean entries. Result is Serializable like the other result wrappers, and the
 * list stays null when the field is absent.
 */
package com.elrano.imga.ui.customer.bean.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 客户往来记录（任务列表）
 */
public class CustomerTaskListResBean extends BaseResBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private ArrayList<StaskScheduleResBean> comeAndGoRecord;

        public ArrayList<StaskScheduleResBean> getComeAndGoRecord() {
            return comeAndGoRecord;
        }

        public void setComeAndGoRecord(ArrayList<StaskScheduleResBean> comeAndGoRecord) {
            this.comeAndGoRecord = comeAndGoRecord;
        }
    }
}
