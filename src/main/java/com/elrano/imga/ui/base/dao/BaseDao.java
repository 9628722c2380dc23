/*
 * Generic base for data access. It takes a sample entity only to read its runtime class and fetch
 * the matching ORMLite Dao from the shared DatabaseHelper; the sample's fields are not read.
 */
package com.elrano.imga.ui.base.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.elrano.imga.database.DatabaseHelper;

import java.sql.SQLException;

/**
 * 数据库操作基类，按实体类型取得 Dao
 */
public class BaseDao<T> {
    protected Context context;
    protected Dao<T, Integer> daoOpe;

    @SuppressWarnings("unchecked")
    public BaseDao(Context context, T entity) {
        this.context = context;
        try {
            daoOpe = DatabaseHelper.getHelper(context).getDao((Class<T>) entity.getClass());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
