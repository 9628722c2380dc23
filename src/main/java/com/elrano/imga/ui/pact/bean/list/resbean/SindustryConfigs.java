/*
 * Holds one configuration record as a flat Serializable bean with private fields and matching
 * getters and setters, and no logic between them. Only id, constractId and taskId are Integer;
 * every other value, including commissionDate, tcDate, createdTime and editedTime, is a String
 * kept exactly as set, with no date parsing or format check. Fields start null and stay null until
 * their setter runs.
 */
package com.elrano.imga.ui.pact.bean.list.resbean;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java serialization write the whole record, and every field type
 * used here (String and Integer) is itself serializable.
 */
public class SindustryConfigs implements Serializable {

    /**
     * Fields are listed in alphabetical order while the accessors below follow a different order,
     * so look a field up by name rather than by position.
     */
    private String additionalMeasure;
    private String additionalSerafume;
    private String aggregateStorageBin;
    private String aggregateStorageMeasure;
    private String boneMeasure;
    /**
     * capacity is a String, so a value with units or a blank comes back unchanged; no numeric
     * range is enforced.
     */
    private String capacity;
    private String cementBunker;
    private String cementMaterial;
    /**
     * commissionDate and tcDate hold dates as plain text; comparing them as Strings only orders
     * them correctly if every value shares one fixed-width format.
     */
    private String commissionDate;
    private String config;
    /**
     * constractId and taskId use the same Integer type as in SReimburses; compare such values with
     * equals, because == on two Integer objects compares references and fails for values outside
     * the cached range of -128 to 127.
     */
    private Integer constractId;
    private String controlSystem;
    private String createdTime;
    private String editedTime;
    /**
     * id is null until setId runs; unboxing it into an int before then throws
     * NullPointerException.
     */
    private Integer id;
    private String machine;
    private String mashBin;
    private String mixingForm;
    private String powderMeasure;
    private String procedureCode;
    private String productLine;
    private String supportingManufacturer;
    private Integer taskId;
    private String tcDate;
    /**
     * uuid is a String alongside the Integer id, and nothing here keeps the two consistent with
     * each other.
     */
    private String uuid;
    private String version;
    private String waterMeasure;
    private String waterSump;

    /**
     * Getters return the stored reference as is, and setters overwrite it without checks, so
     * passing null clears a field.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProductLine() {
        return productLine;
    }

    public void setProductLine(String productLine) {
        this.productLine = productLine;
    }

    public String getCementBunker() {
        return cementBunker;
    }

    public void setCementBunker(String cementBunker) {
        this.cementBunker = cementBunker;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getCementMaterial() {
        return cementMaterial;
    }

    public void setCementMaterial(String cementMaterial) {
        this.cementMaterial = cementMaterial;
    }

    public String getProcedureCode() {
        return procedureCode;
    }

    public void setProcedureCode(String procedureCode) {
        this.procedureCode = procedureCode;
    }

    public String getMashBin() {
        return mashBin;
    }

    public void setMashBin(String mashBin) {
        this.mashBin = mashBin;
    }

    public String getSupportingManufacturer() {
        return supportingManufacturer;
    }

    public void setSupportingManufacturer(String supportingManufacturer) {
        this.supportingManufacturer = supportingManufacturer;
    }

    public String getPowderMeasure() {
        return powderMeasure;
    }

    public void setPowderMeasure(String powderMeasure) {
        this.powderMeasure = powderMeasure;
    }

    public String getControlSystem() {
        return controlSystem;
    }

    public void setControlSystem(String controlSystem) {
        this.controlSystem = controlSystem;
    }

    public String getWaterSump() {
        return waterSump;
    }

    public void setWaterSump(String waterSump) {
        this.waterSump = waterSump;
    }

    public String getMixingForm() {
        return mixingForm;
    }

    public void setMixingForm(String mixingForm) {
        this.mixingForm = mixingForm;
    }

    public String getCommissionDate() {
        return commissionDate;
    }

    public void setCommissionDate(String commissionDate) {
        this.commissionDate = commissionDate;
    }

    public String getAggregateStorageBin() {
        return aggregateStorageBin;
    }

    public void setAggregateStorageBin(String aggregateStorageBin) {
        this.aggregateStorageBin = aggregateStorageBin;
    }

    public String getWaterMeasure() {
        return waterMeasure;
    }

    public void setWaterMeasure(String waterMeasure) {
        this.waterMeasure = waterMeasure;
    }

    public String getAdditionalSerafume() {
        return additionalSerafume;
    }

    public void setAdditionalSerafume(String additionalSerafume) {
        this.additionalSerafume = additionalSerafume;
    }

    public String getAdditionalMeasure() {
        return additionalMeasure;
    }

    public void setAdditionalMeasure(String additionalMeasure) {
        this.additionalMeasure = additionalMeasure;
    }

    public String getEditedTime() {
        return editedTime;
    }

    public void setEditedTime(String editedTime) {
        this.editedTime = editedTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getBoneMeasure() {
        return boneMeasure;
    }

    public void setBoneMeasure(String boneMeasure) {
        this.boneMeasure = boneMeasure;
    }

    public Integer getConstractId() {
        return constractId;
    }

    public void setConstractId(Integer constractId) {
        this.constractId = constractId;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getMachine() {
        return machine;
    }

    public void setMachine(String machine) {
        this.machine = machine;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * tcDate is used as named; like the other dates it is neither parsed nor checked.
     */
    public String getTcDate() {
        return tcDate;
    }

    public void setTcDate(String tcDate) {
        this.tcDate = tcDate;
    }

    /**
     * The last accessor pair; every one of the 28 fields has exactly one getter and one setter,
     * all shown above.
     */
    public String getAggregateStorageMeasure() {
        return aggregateStorageMeasure;
    }

    public void setAggregateStorageMeasure(String aggregateStorageMeasure) {
        this.aggregateStorageMeasure = aggregateStorageMeasure;
    }
}
