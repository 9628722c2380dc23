/*
 * Request payload with one Integer id and four free-text String fields, each read and written
 * through its own getter and setter. Nothing is validated, defaulted or derived here, so every
 * field stays null until a caller sets it.
 */
package com.elrano.imga.ui.task.bean.evaluate.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

public class EvaluateReqBean extends BaseReqBean{
    private String evaluationSch;
    private Integer idSch;
    /**
     * Held as a String rather than a number, so any formatting or range check of the rate has to
     * happen before it is set.
     */
    private String rateSch;
    private String serviceRecordSch;
    private String visiteRecordSch;

    public String getEvaluationSch() {
        return evaluationSch;
    }

    public void setEvaluationSch(String evaluationSch) {
        this.evaluationSch = evaluationSch;
    }

    public String getRateSch() {
        return rateSch;
    }

    public void setRateSch(String rateSch) {
        this.rateSch = rateSch;
    }

    public String getServiceRecordSch() {
        return serviceRecordSch;
    }

    public void setServiceRecordSch(String serviceRecordSch) {
        this.serviceRecordSch = serviceRecordSch;
    }

    public Integer getIdSch() {
        return idSch;
    }

    public void setIdSch(Integer idSch) {
        this.idSch = idSch;
    }

    public String getVisiteRecordSch() {
        return visiteRecordSch;
    }

    public void setVisiteRecordSch(String visiteRecordSch) {
        this.visiteRecordSch = visiteRecordSch;
    }
}
