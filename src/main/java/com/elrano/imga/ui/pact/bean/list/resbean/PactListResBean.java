/*
 * Contract-list response: a Result wrapper carries the list of Sconstracts under the field named
 * constract, and Result is Serializable so it can be passed along whole.
 */
package com.elrano.imga.ui.pact.bean.list.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 合同列表
 */
public class PactListResBean extends BaseResBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        /**
         * Null until set; readers should check it before iterating.
         */
        private ArrayList<Sconstracts> constract;

        public ArrayList<Sconstracts> getConstract() {
            return constract;
        }

        public void setConstract(ArrayList<Sconstracts> constract) {
            this.constract = constract;
        }
    }
}
