/*
 * Response bean for the customer list, parsed from result.customerList. Customer is an empty
 * subclass of CustomerResBean, so each item carries exactly the detail fields. A missing list
 * leaves customerList null rather than empty.
 */
package com.elrano.imga.ui.customer.bean.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 客户列表
 */
public class CustomerListResBean extends BaseResBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private ArrayList<Customer> customerList;

        public ArrayList<Customer> getCustomerList() {
            return customerList;
        }

        public void setCustomerList(ArrayList<Customer> customerList) {
            this.customerList = customerList;
        }

        public static class Customer extends CustomerResBean {
        }
    }
}
