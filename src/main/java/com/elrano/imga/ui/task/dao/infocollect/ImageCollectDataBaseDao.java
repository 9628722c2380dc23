/*
 * Stores and reads CollectImageBean rows through the daoOpe handle inherited from BaseDao,
 * matching rows on the three columns account, task_id and model. add inserts one row, get returns
 * every row matching all three values, and removeAll deletes rows matching them. Each method
 * catches SQLException, prints the stack trace and carries on, so database errors never reach the
 * caller.
 */
package com.elrano.imga.ui.task.dao.infocollect;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.elrano.imga.ui.base.dao.BaseDao;
import com.elrano.imga.ui.task.bean.infocollection.dbbean.CollectImageBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ImageCollectDataBaseDao extends BaseDao<CollectImageBean> {
    public ImageCollectDataBaseDao(Context context, CollectImageBean entity) {
        super(context, entity);
    }

    /**
     * Inserts the bean as a new row. A failed insert is only printed, and the caller gets no sign
     * of it.
     */
    public void add(CollectImageBean bean) {
        try {
            daoOpe.create(bean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once if queryForAll yields null. Otherwise it deletes rows whose account, task_id
     * and model all equal the given values.
     */
    public void removeAll(String account, Integer taskid, String model) {
        try {
            List<CollectImageBean> beanList = daoOpe.queryForAll();
            if (beanList == null)
                return;
            for (int i = 0; i < beanList.size(); i++) {
                DeleteBuilder<CollectImageBean, Integer> deleteBuilder = daoOpe.deleteBuilder();
                deleteBuilder.where().eq("account", account).and().
                        eq("task_id", taskid).and().eq("model", model);
                deleteBuilder.delete();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Always returns a non-null list. It is empty when nothing matches or the query throws;
     * otherwise it is a new ArrayList holding the matching rows.
     */
    public List<CollectImageBean> get(String account, Integer taskid, String model) {
        List<CollectImageBean> beanList = new ArrayList<>();
        QueryBuilder<CollectImageBean, Integer> queryBuilder = daoOpe.queryBuilder();
        try {
            queryBuilder.where().eq("account", account).and().
                    eq("task_id", taskid).and().eq("model", model);
            List<CollectImageBean> list = queryBuilder.query();
            if (list != null) {
                beanList.addAll(list);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return beanList;
    }

}
