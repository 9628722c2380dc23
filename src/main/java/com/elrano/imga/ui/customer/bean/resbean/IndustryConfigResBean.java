/*
 * Response bean whose result holds one SindustryConfigs object from the contract list beans under
 * industryConfig; success and message come from BaseResBean. Result stays null if the response has
 * no result field.
 */
package com.elrano.imga.ui.customer.bean.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.ui.pact.bean.list.resbean.SindustryConfigs;
import java.io.Serializable;

/**
 * 客户搅拌站配置
 */
public class IndustryConfigResBean extends BaseResBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private SindustryConfigs industryConfig;

        public SindustryConfigs getIndustryConfig() {
            return industryConfig;
        }

        public void setIndustryConfig(SindustryConfigs industryConfig) {
            this.industryConfig = industryConfig;
        }
    }
}
