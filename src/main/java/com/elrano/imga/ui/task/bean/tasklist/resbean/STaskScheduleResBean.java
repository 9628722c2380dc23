/*
 * Full task detail, extending the customer module's task bean with status, type, customer, timing,
 * contact, rating and fee fields, plus three text-and-image sections. The unfinished-task screen
 * sends its three titles as visiteRecord, liveSituation and processResult, the same names used
 * here, and each has a matching URL list. All values are plain fields with getters and setters and
 * no logic.
 */
package com.elrano.imga.ui.task.bean.tasklist.resbean;

import com.elrano.imga.ui.customer.bean.resbean.StaskScheduleResBean;
import java.util.ArrayList;

/**
 * 任务详细信息
 */
public class STaskScheduleResBean extends StaskScheduleResBean {
    /**
     * Status is display text, so comparisons must use the exact strings listed, for example 已完成.
     */
    private String status; //状态：已发布/执行中/已完成/已归档/已审核
    /**
     * Task type as text; no fixed set of values is enforced here.
     */
    private String taskType; //任务类型
    private String issueReason; //问题描述
    /**
     * Customer list, held next to a single customerId; nothing here keeps the two in step.
     */
    private ArrayList<Scustomers> sCustomers; //客户
    private Integer customerId; //客户ID
    /**
     * Integer, so null when not provided.
     */
    private Integer userId;
    /**
     * All time fields are strings as received; nothing here parses or checks them, so ordering or
     * arithmetic needs parsing first.
     */
    private String planArriveTime; //计划到达时间
    private String planFinishTime; //计划完成时间
    private String realWorkTime; //实际工作时间
    /**
     * Work hours are kept as text, so for example "2.5" stays a string.
     */
    private String workHours; //工时
    private String level; //客户等级
    private String contactName; //联系人
    private String contactPhone; //联系电话
    /**
     * Contact details are flat fields here rather than a Contact object as in the contact-list
     * response.
     */
    private String position; //联系人职位
    private String province; //省份
    private String evaluation; //评价
    /**
     * Score as text, the same form the evaluation list uses for rate.
     */
    private String rate; //评分
    /**
     * Fee as text, with no numeric checks.
     */
    private String charge; //费用
    private String visiteRecord; //服务记录
    /**
     * May be null; readers should check before iterating, as with the other two URL lists.
     */
    private ArrayList<String> visiteRecordUrl; //服务记录图片
    private String liveSituation; //现场情况
    private ArrayList<String> liveSituationUrl; //现场情况图片
    private String processResult; //处理结果
    private ArrayList<String> processResultUrl; //处理结果图片
    /**
     * Boxed Boolean, so a missing value is null; using it directly in an if statement would throw
     * on unboxing, so compare it with Boolean.TRUE.
     */
    private Boolean isAllowSubmit; //是否允许提交费用

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getIssueReason() {
        return issueReason;
    }

    public void setIssueReason(String issueReason) {
        this.issueReason = issueReason;
    }

    public ArrayList<Scustomers> getsCustomers() {
        return sCustomers;
    }

    public void setsCustomers(ArrayList<Scustomers> sCustomers) {
        this.sCustomers = sCustomers;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getPlanArriveTime() {
        return planArriveTime;
    }

    public void setPlanArriveTime(String planArriveTime) {
        this.planArriveTime = planArriveTime;
    }

    public String getPlanFinishTime() {
        return planFinishTime;
    }

    public void setPlanFinishTime(String planFinishTime) {
        this.planFinishTime = planFinishTime;
    }

    public String getRealWorkTime() {
        return realWorkTime;
    }

    public void setRealWorkTime(String realWorkTime) {
        this.realWorkTime = realWorkTime;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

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

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getVisiteRecord() {
        return visiteRecord;
    }

    public void setVisiteRecord(String visiteRecord) {
        this.visiteRecord = visiteRecord;
    }

    public ArrayList<String> getVisiteRecordUrl() {
        return visiteRecordUrl;
    }

    public void setVisiteRecordUrl(ArrayList<String> visiteRecordUrl) {
        this.visiteRecordUrl = visiteRecordUrl;
    }

    public String getLiveSituation() {
        return liveSituation;
    }

    public void setLiveSituation(String liveSituation) {
        this.liveSituation = liveSituation;
    }

    public ArrayList<String> getLiveSituationUrl() {
        return liveSituationUrl;
    }

    public void setLiveSituationUrl(ArrayList<String> liveSituationUrl) {
        this.liveSituationUrl = liveSituationUrl;
    }

    public String getProcessResult() {
        return processResult;
    }

    public void setProcessResult(String processResult) {
        this.processResult = processResult;
    }

    public ArrayList<String> getProcessResultUrl() {
        return processResultUrl;
    }

    public void setProcessResultUrl(ArrayList<String> processResultUrl) {
        this.processResultUrl = processResultUrl;
    }

    /**
     * Returns the boxed value, so a null comes back to the caller unchanged.
     */
    public Boolean getIsAllowSubmit() {
        return isAllowSubmit;
    }

    public void setIsAllowSubmit(Boolean isAllowSubmit) {
        this.isAllowSubmit = isAllowSubmit;
    }

}
