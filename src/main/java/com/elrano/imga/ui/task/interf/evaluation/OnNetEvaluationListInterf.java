/*
 * Same callback shape as OnNetEvaluationInterf, except that success delivers an
 * EvaluateListResBean instead of an EvaluateResBean.
 */
package com.elrano.imga.ui.task.interf.evaluation;

import com.elrano.imga.ui.task.bean.evaluate.resbean.EvaluateListResBean;

public interface OnNetEvaluationListInterf {
    public void onNetEvaluationSuccess(EvaluateListResBean evaluateListResBean);
    public boolean onNetEvaluationGetting();
    public void onNetEvaluationFailed(String err);

}
