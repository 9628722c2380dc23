/*
 * Response bean for one customer. JSON result.customer maps onto a CustomerResBean, and success
 * and message come from BaseResBean. result or customer stay null when the JSON leaves them out.
 */
package com.elrano.imga.ui.customer.bean.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import java.io.Serializable;

/**
 * 客户信息
 */
public class CustomerInfoResBean extends BaseResBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private CustomerResBean customer;

        public CustomerResBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerResBean customer) {
            this.customer = customer;
        }
    }
}
