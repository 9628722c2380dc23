/*
 * Evaluation callbacks: a boolean-returning Getting check, then success with an EvaluateResBean or
 * failure with an error string.
 */
package com.elrano.imga.ui.task.interf.evaluation;

import com.elrano.imga.ui.task.bean.evaluate.resbean.EvaluateResBean;

public interface OnNetEvaluationInterf {
    public void onNetEvaluationSuccess(EvaluateResBean resBean);
    public boolean onNetEvaluationGetting();
    public void onNetEvaluationFailed(String err);

}
