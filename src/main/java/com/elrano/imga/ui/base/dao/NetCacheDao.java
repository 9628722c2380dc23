/*
 * Caches network response json in NetCacheDbBean rows keyed by cmd and id, using the ORMLite dao
 * from BaseDao. insert first calls getJsonFromCmdAndId to choose between creating a row and
 * rewriting the json of the existing ones; the two getters return the json of the first matching
 * row or null. Every method catches SQLException and only prints it, so callers never see a
 * database failure.
 */
package com.elrano.imga.ui.base.dao;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.elrano.imga.ui.base.bean.dbbean.NetCacheDbBean;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * NetCacheDao
 */
public class NetCacheDao extends BaseDao<NetCacheDbBean> {

    public NetCacheDao(Context context, NetCacheDbBean entity) {
        super(context,entity);
    }

    /**
     * 插入本地缓存数据，编号存在就更新json
     *
     */
    public void insert(NetCacheDbBean entity) {
        try {
            // Only a missing row for this cmd and id is created; a row whose stored json is empty
            // is updated like any other.
            if(getJsonFromCmdAndId(entity.getCmd(),entity.getId()) == null) {
                daoOpe.create(entity);
            }else{
                // Rewrites only the json column, in every row that matches both id and cmd.
                UpdateBuilder<NetCacheDbBean, Integer> updateBuilder = daoOpe.updateBuilder();
                updateBuilder.where()
                        .eq("id",entity.getId())
                        .and()
                        .eq("cmd",entity.getCmd());
                updateBuilder.updateColumnValue("json",entity.getJson());
                updateBuilder.update();
            }
        } catch (SQLException e) {
            e.printStackTrace();

        }
    }

    /**
     * 根据cmd访问相关接口的json数据(不存在传递多个id的接口)
     *
     * @return 默认为null, 否则返回相应的json数据
     */
    public String getJsonFromCmd(String cmdStr) {
        String json = null;
        QueryBuilder<NetCacheDbBean, Integer> queryBuilder = daoOpe.queryBuilder();
        try {
            // No ordering is given, so when several rows share this cmd, which one is returned
            // depends on the database's row order.
            queryBuilder.where().eq("cmd",cmdStr);
            ArrayList<NetCacheDbBean> list = (ArrayList<NetCacheDbBean>) queryBuilder.query();
            if(list != null && list.size() > 0 && list.get(0) != null){
                json = list.get(0).getJson();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * 根据cmd和id访问相关接口的json数据(存在传递多个id的接口)
     *
     * @return 默认为null, 否则返回相应的json数据
     */
    public String getJsonFromCmdAndId(String cmdStr,String idStr) {
        // Returns null when no row matches, when the query fails or when the row's json is null;
        // insert treats any of these as a missing row.
        String json = null;
        QueryBuilder<NetCacheDbBean, Integer> queryBuilder = daoOpe.queryBuilder();
        try {
            queryBuilder.where().eq("cmd",cmdStr).and().eq("id",idStr);
            ArrayList<NetCacheDbBean> list = (ArrayList<NetCacheDbBean>) queryBuilder.query();
            if(list != null && list.size() > 0 && list.get(0) != null){
                json = list.get(0).getJson();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return json;
    }
}
