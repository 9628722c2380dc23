/*
 * Evaluation-list response: result wraps a list of Comment entries, each with text, a score, a
 * time and the evaluating user as an AccountBean. Every level is Serializable, so the list can be
 * passed between screens whole.
 */
package com.elrano.imga.ui.task.bean.evaluate.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.ui.account.bean.dbbean.AccountBean;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 任务评价列表
 */
public class EvaluateListResBean extends BaseResBean {
    /**
     * Null until set; check it before reading the comment list.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private ArrayList<Comment> comment;

        public ArrayList<Comment> getComment() {
            return comment;
        }

        public void setComment(ArrayList<Comment> comment) {
            this.comment = comment;
        }

        public static class Comment implements Serializable {
            private String evaluation; //评价内容
            /**
             * The score is kept as text; turning it into a number for display is up to the reader,
             * and non-numeric text will not parse.
             */
            private String rate; //评分
            private String editedTime; //评价时间
            /**
             * Reuses the account bean type, so whatever fields it carries come along with each
             * comment.
             */
            private AccountBean user; //评价人

            public String getEvaluation() {
                return evaluation;
            }

            public void setEvaluation(String evaluation) {
                this.evaluation = evaluation;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getEditedTime() {
                return editedTime;
            }

            public void setEditedTime(String editedTime) {
                this.editedTime = editedTime;
            }

            public AccountBean getUser() {
                return user;
            }

            public void setUser(AccountBean user) {
                this.user = user;
            }
        }
    }
}
