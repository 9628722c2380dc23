/*
 * Response bean answering whether a current task exists. exsit is a primitive that defaults to
 * false when absent, while recentTask is boxed and stays null.
 */
package com.elrano.imga.ui.home.bean.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import java.io.Serializable;

/**
 * 是否有当前任务（exsit 为 true 时 recentTask 为任务ID）
 */
public class HaveTaskResBean extends BaseResBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private boolean exsit; //是否存在
        /**
         * Check exsit before using this as an int; unboxing a null recentTask throws
         * NullPointerException.
         */
        private Integer recentTask; //最近任务ID

        public boolean isExsit() {
            return exsit;
        }

        public void setExsit(boolean exsit) {
            this.exsit = exsit;
        }

        public Integer getRecentTask() {
            return recentTask;
        }

        public void setRecentTask(Integer recentTask) {
            this.recentTask = recentTask;
        }
    }
}
