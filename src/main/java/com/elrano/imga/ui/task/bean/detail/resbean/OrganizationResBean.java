/*
 * Serializable record for one node of an organization tree, such as a department or a position.
 * Each node carries its own id, the parentId and easyUIParentId links, display text, a sort
 * position and several Integer flags. Every field is a nullable wrapper or a String with a plain
 * getter and setter. No field is checked or given a default, so callers must handle null.
 */
package com.elrano.imga.ui.task.bean.detail.resbean;

import java.io.Serializable;

public class OrganizationResBean implements Serializable {
    //fields
    private String className;//类名
    /**
     * Integer rather than int, so an absent value stays null instead of becoming 0; the same holds
     * for every Integer field here.
     */
    private Integer classtypeid;//类型id
    private String description;//描述
    private Integer easyUIParentId;//easyUI父Id
    private Integer id;//id
    /**
     * These is-prefixed flags are Integer, not boolean, so callers compare their values and null
     * explicitly. Nothing in this class maps a value to true or false.
     */
    private Integer isindex;//是否启用首页
    private Integer islist;//是否启用列表显示
    private Integer isshow;//是否启用显示
    private Integer issystem;//是否启用系统
    /**
     * parentId and easyUIParentId are separate fields with no link kept between them, so setting
     * one leaves the other as it was.
     */
    private Integer parentId;//父Id
    /**
     * Ordering key that is only stored; this class does no sorting.
     */
    private Integer pos;//排序
    private Integer scId;//客户源id
    private String text;//职位名称,部门名称
    private String url;//关联url
    private String urltarget;//链接

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Integer getClasstypeid() {
        return classtypeid;
    }

    public void setClasstypeid(Integer classtypeid) {
        this.classtypeid = classtypeid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getEasyUIParentId() {
        return easyUIParentId;
    }

    public void setEasyUIParentId(Integer easyUIParentId) {
        this.easyUIParentId = easyUIParentId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIsindex() {
        return isindex;
    }

    public void setIsindex(Integer isindex) {
        this.isindex = isindex;
    }

    public Integer getIslist() {
        return islist;
    }

    public void setIslist(Integer islist) {
        this.islist = islist;
    }

    public Integer getIsshow() {
        return isshow;
    }

    public void setIsshow(Integer isshow) {
        this.isshow = isshow;
    }

    public Integer getIssystem() {
        return issystem;
    }

    public void setIssystem(Integer issystem) {
        this.issystem = issystem;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getPos() {
        return pos;
    }

    public void setPos(Integer pos) {
        this.pos = pos;
    }

    public Integer getScId() {
        return scId;
    }

    public void setScId(Integer scId) {
        this.scId = scId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrltarget() {
        return urltarget;
    }

    public void setUrltarget(String urltarget) {
        this.urltarget = urltarget;
    }
}
