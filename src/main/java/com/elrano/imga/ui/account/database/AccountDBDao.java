/*
 * ORMLite access to the AccountBean table through the shared DatabaseHelper. add deletes every
 * existing row before inserting, so after add the table holds only that account, and getInfo
 * returns the table's first row.
 */
package com.elrano.imga.ui.account.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.elrano.imga.database.DatabaseHelper;
import com.elrano.imga.ui.account.bean.dbbean.AccountBean;

import java.sql.SQLException;
import java.util.List;

/**
 * 本地账户数据库  只有本地账户一份数据 删除以前所有数据 保存最后登录账户信息
 */

public class AccountDBDao {

    private Context context;

    private DatabaseHelper helper;

    private Dao<AccountBean, Integer> accountDaoOpe;

    public AccountDBDao(Context context)
    {
        this.context = context;
        // Failures are only printed; the dao field then stays null.
        try {
            helper = DatabaseHelper.getHelper(context);
            accountDaoOpe = helper.getDao(AccountBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void add(AccountBean accountBean)
    {
        try {
            // Clearing first keeps a single account row; if create then fails, the table is left
            // empty.
            removeAll();
            accountDaoOpe.create(accountBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除所有
     */
    public void removeAll()
    {
        try {
            List<AccountBean> accountBeans = accountDaoOpe.queryForAll();
            if(accountBeans != null)
            {
                // Deletes one row at a time by its _id column rather than clearing the table in
                // one statement.
                for(int i = 0; i < accountBeans.size(); i++)
                {
                    DeleteBuilder<AccountBean,Integer> deleteBuilder = accountDaoOpe.deleteBuilder();
                    deleteBuilder.where().eq("_id", accountBeans.get(i).get_id());
                    deleteBuilder.delete();
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public AccountBean getInfo(){
        AccountBean accountBean = null;
        try {
            // queryForAll runs twice; on an empty table get(0) throws, and the catch turns that
            // into a null result.
            if(accountDaoOpe.queryForAll() == null)
            {
                accountBean = null;
            }else {
                accountBean = accountDaoOpe.queryForAll().get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

            return accountBean;
    }
}
