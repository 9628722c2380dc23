/*
 * Stores and reads CollectInfoBean rows through the daoOpe handle inherited from BaseDao, matching
 * rows on the columns account, task_id and model. add inserts a row, removeAll deletes rows
 * matching all three values, and get returns at most one match. SQLExceptions are caught and
 * printed in every method, never passed on.
 */
package com.elrano.imga.ui.task.dao.infocollect;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.elrano.imga.ui.base.dao.BaseDao;
import com.elrano.imga.ui.task.bean.infocollection.dbbean.CollectInfoBean;

import java.sql.SQLException;
import java.util.List;

public class InfoCollectDataBaseDao extends BaseDao<CollectInfoBean> {
    public InfoCollectDataBaseDao(Context context, CollectInfoBean entity) {
        super(context, entity);
    }

    /**
     * Inserts the bean as a new row. A failure is only printed, so the caller cannot tell whether
     * the row was stored.
     */
    public void add(CollectInfoBean bean) {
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
            List<CollectInfoBean> beanList = daoOpe.queryForAll();
            if (beanList == null)
                return;
            for (int i = 0; i < beanList.size(); i++) {
                DeleteBuilder<CollectInfoBean, Integer> deleteBuilder = daoOpe.deleteBuilder();
                deleteBuilder.where().eq("account", account).and().
                        eq("task_id", taskid).and().eq("model", model);
                deleteBuilder.delete();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    //帐号 任务ID 模块
    public CollectInfoBean get(String account, Integer taskid, String model) {
        // Stays null if the query throws, and the check below turns that into a null result.
        List<CollectInfoBean> beanList = null;
        QueryBuilder<CollectInfoBean, Integer> queryBuilder = daoOpe.queryBuilder();
        try {
            queryBuilder.where().eq("account", account).and().
                    eq("task_id", taskid).and().eq("model", model);
            beanList = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Returns null both when nothing matches and when the query failed, so a caller cannot
        // tell these apart. With several matches, only the first in query order is returned.
        if (beanList == null || beanList.size() == 0) {
            return null;
        }
        return beanList.get(0);
    }

}
