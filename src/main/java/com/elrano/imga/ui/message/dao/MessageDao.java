/*
 * Stores and queries message rows through the ORMLite DAO that BaseDao provides. Each row has an
 * account, an _id and an is_read flag. Messages are looked up per account, unread ones are counted
 * from that same query, and single rows are marked read by _id.
 */
package com.elrano.imga.ui.message.dao;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.elrano.imga.ui.base.dao.BaseDao;
import com.elrano.imga.ui.message.bean.dbbean.MessageDbBean;

import java.sql.SQLException;
import java.util.ArrayList;

public class MessageDao extends BaseDao<MessageDbBean> {


    public MessageDao(Context context, MessageDbBean bean) {
        super(context, bean);
    }

    /**
     * 存储一个消息到数据库
     *
     * @param bean
     */
    public void add(MessageDbBean bean) {
        try {
            // A failed insert is only logged, so the caller cannot tell that the message was not
            // stored.
            daoOpe.create(bean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询某个用户当前的所有消息
     *
     * @param account
     * @return
     */
    public ArrayList<MessageDbBean> getMessage(String account) {
        // A fresh list is always returned, so callers get an empty list instead of null when
        // nothing matches or the query fails.
        ArrayList<MessageDbBean> messages = new ArrayList<MessageDbBean>();
        QueryBuilder<MessageDbBean, Integer> builder = daoOpe.queryBuilder();
        try {
            Where<MessageDbBean, Integer> where = builder.where();
            where.eq("account", account);

            // Runs SELECT … WHERE account = ? and returns only rows stored for this account.
            ArrayList<MessageDbBean> queryResult = (ArrayList<MessageDbBean>) builder.query();
            if (queryResult != null)
                messages.addAll(queryResult);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return messages;
    }

    /**
     * 查询当前未读的消息
     *
     * @return
     */
    public int getNotReadMessageCount(String account) {
        // Counts in memory over the full per-account query. For example, five rows with two
        // already read give 3.
        ArrayList<MessageDbBean> messageDbBeans = getMessage(account);
        int notReadMsgCount = 0;
        for (int i = 0; i < messageDbBeans.size(); i++) {
            if (!messageDbBeans.get(i).isReaded()) {
                notReadMsgCount++;
            }
        }
        return notReadMsgCount;
    }

    /**
     * 更新/标记一条消息为已读
     *
     * @param _id
     */
    public void readMsg(int _id) {
        UpdateBuilder<MessageDbBean, Integer> builder = daoOpe.updateBuilder();
        try {
            Where<MessageDbBean, Integer> where = builder.where();
            where.eq("_id", _id);
            // Sets is_read to true only on the row whose _id matches. An id with no row updates
            // nothing, and a failure is only logged.
            builder.updateColumnValue("is_read", true);
            builder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
