/*
 * Root of the entity classes. ORMLite fills _id on insert, so a new object reads 0 until it is
 * saved.
 */
package com.elrano.imga.ui.base.bean.dbbean;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 数据库实体基类，_id 为自增主键
 */
public class BaseDbBean implements Serializable {
    @DatabaseField(generatedId = true, columnName = "_id")
    private int _id;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
