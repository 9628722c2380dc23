/*
 * Request payload for submitting collected task information: a list of files, a task id, three
 * text fields, and function and module ids. The constructor presets moduleId to "taskDetail", so
 * every new instance carries that value unless setModuleId replaces it.
 */
package com.elrano.imga.ui.task.bean.infocollection.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

import java.io.File;
import java.util.ArrayList;

public class InfoCollectReqBean extends BaseReqBean {
    /**
     * Each of the three constants holds exactly the name of one text field (visiteRecord,
     * processResult, liveSituation), so callers can pick a field by its name as a string.
     */
    public static final String SERVERRECORD = "visiteRecord";
    public static final String PROGRESSRESULT = "processResult";
    public static final String SITESITUATION = "liveSituation";

    /**
     * Null until set, and the setter stores the caller's list reference, so later changes to that
     * list show up in this bean.
     */
    private ArrayList<File> files;
    private String funcId;
    private String liveSituation;
    private String moduleId;
    private String processResult;
    private Integer taskId;
    private String visiteRecord;

    public InfoCollectReqBean() {
        setModuleId("taskDetail");
    }

    public ArrayList<File> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<File> files) {
        this.files = files;
    }

    public String getFuncId() {
        return funcId;
    }

    public void setFuncId(String funcId) {
        this.funcId = funcId;
    }

    public String getLiveSituation() {
        return liveSituation;
    }

    public void setLiveSituation(String liveSituation) {
        this.liveSituation = liveSituation;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getProcessResult() {
        return processResult;
    }

    public void setProcessResult(String processResult) {
        this.processResult = processResult;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getVisiteRecord() {
        return visiteRecord;
    }

    public void setVisiteRecord(String visiteRecord) {
        this.visiteRecord = visiteRecord;
    }
}
