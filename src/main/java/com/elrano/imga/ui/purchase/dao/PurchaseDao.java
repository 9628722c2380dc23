/*
 * Wraps the inherited daoOpe for GoodsDBBean rows with create, read-all and two kinds of update.
 * Each method catches SQLException and only prints it, so callers get no error signal, and getList
 * then returns null.
 */
package com.elrano.imga.ui.purchase.dao;

import android.content.Context;

import com.j256.ormlite.stmt.UpdateBuilder;
import com.elrano.imga.ui.base.dao.BaseDao;
import com.elrano.imga.ui.purchase.bean.dbbean.GoodsDBBean;

import java.sql.SQLException;
import java.util.ArrayList;

public class PurchaseDao extends BaseDao<GoodsDBBean> {
    public PurchaseDao(Context context, GoodsDBBean object) {
        super(context, object);
    }

    public void add(GoodsDBBean goodsDBBean) {
        try {
            daoOpe.create(goodsDBBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<GoodsDBBean> getList() {
        ArrayList<GoodsDBBean> goodsDBBeans = null;
        try {
            // The cast assumes queryForAll hands back an ArrayList.
            goodsDBBeans = (ArrayList<GoodsDBBean>) daoOpe.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return goodsDBBeans;
    }

    public void update(String name,Integer num,int left) {
        UpdateBuilder<GoodsDBBean, Integer> goodsDBBeanIntegerUpdateBuilder=daoOpe.updateBuilder();
        try {
            // Matches on the name column, so every row sharing that name gets the same used and
            // left values.
            goodsDBBeanIntegerUpdateBuilder.where().eq("name",name);
            goodsDBBeanIntegerUpdateBuilder.updateColumnValue("used",num);
            goodsDBBeanIntegerUpdateBuilder.updateColumnValue("left",left);
            goodsDBBeanIntegerUpdateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    public void update(GoodsDBBean goodsDBBean) {
        try {
            // ORMLite's update writes all fields of the row selected by the bean's id field.
            daoOpe.update(goodsDBBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
