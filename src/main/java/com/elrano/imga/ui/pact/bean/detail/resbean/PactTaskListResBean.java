/*
 * Holds a task-list response as nested data: the outer bean owns one Result, whose list holds
 * ConstractTask entries that extend Stask with two AccountBean references, and there is no logic
 * beyond getters and setters.
 */
package com.elrano.imga.ui.pact.bean.detail.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.ui.account.bean.dbbean.AccountBean;
import com.elrano.imga.ui.task.bean.tasklist.resbean.Stask;

import java.io.Serializable;
import java.util.ArrayList;

public class PactTaskListResBean extends BaseResBean {


    /**
     * Null until setResult is called, so readers must check it before reaching the list.
     */
    Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }


    /**
     * Non-static inner class, so each Result is tied to an enclosing PactTaskListResBean instance
     * and can only be created through one.
     */
    public class Result implements Serializable{
        public ArrayList<ConstractTask> getConstractTask() {
            return constractTask;
        }

        public void setConstractTask(ArrayList<ConstractTask> constractTask) {
            this.constractTask = constractTask;
        }

        ArrayList<ConstractTask> constractTask;

        public class ConstractTask extends Stask{
            AccountBean executor;

            public AccountBean getExecutor() {
                return executor;
            }

            public void setExecutor(AccountBean executor) {
                this.executor = executor;
            }

            public AccountBean getUser() {
                return user;
            }

            public void setUser(AccountBean user) {
                this.user = user;
            }

            AccountBean user;
        }
    }
}
