/*
 * ORMLite-mapped row of the sw_goods table describing one office item: a name, an image uri and
 * three counts, each field bound to the column named in its annotation.
 */
package com.elrano.imga.ui.purchase.bean.dbbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrano.imga.ui.base.bean.dbbean.BaseDbBean;

/**
 * 办公室物品（名称、图片、已用、剩余、总数）
 */
@DatabaseTable(tableName = "sw_goods")
public class GoodsDBBean extends BaseDbBean {
    /**
     * Integer, so an unsaved or unset row can carry a null id.
     */
    @DatabaseField(columnName = "id")
    private Integer id;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "uri")
    private String uri;
    /**
     * The three counts are primitive ints that default to 0 when never set; nothing in this class
     * keeps them consistent with one another.
     */
    @DatabaseField(columnName = "used")
    private int used;
    @DatabaseField(columnName = "left")
    private int left;
    @DatabaseField(columnName = "all")
    private int all;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }
}
