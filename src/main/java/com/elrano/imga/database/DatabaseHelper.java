/*
 * Opens the app's SQLite database through ORMLite and keeps one shared helper per application
 * context. getHelper hands out that helper and builds a new one when its stored application
 * context is not the caller's. onCreate makes one table per entity listed in TABLES. onUpgrade
 * drops those tables and calls onCreate again, so any version change discards the stored rows.
 */
package com.elrano.imga.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.elrano.imga.ui.account.bean.dbbean.AccountBean;
import com.elrano.imga.ui.base.bean.dbbean.NetCacheDbBean;
import com.elrano.imga.ui.message.bean.dbbean.MessageDbBean;
import com.elrano.imga.ui.purchase.bean.dbbean.GoodsDBBean;
import com.elrano.imga.ui.task.bean.infocollection.dbbean.CollectImageBean;
import com.elrano.imga.ui.task.bean.infocollection.dbbean.CollectInfoBean;

import java.sql.SQLException;

/**
 * ORMLite 数据库帮助类（单例）
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "imga.db";
    /**
     * Raising this number makes onUpgrade run on the next open, which drops and recreates each
     * table in TABLES.
     */
    private static final int DB_VERSION = 1;

    /** 所有数据表对应的实体 */
    private static final Class<?>[] TABLES = {AccountBean.class, NetCacheDbBean.class,
            MessageDbBean.class, GoodsDBBean.class, CollectInfoBean.class, CollectImageBean.class};

    private static DatabaseHelper instance;
    /**
     * The application context the helper was opened with; getHelper compares it by reference to
     * decide whether to reuse this instance.
     */
    private Context appContext;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        appContext = context;
    }

    // 应用重新创建时（如测试中每次新建 Application）重新打开数据库
    public static synchronized DatabaseHelper getHelper(Context context) {
        Context app = context.getApplicationContext();
        // Reference comparison: a different Application object always builds a new helper, even if
        // it looks equivalent.
        if (instance == null || instance.appContext != app) {
            instance = new DatabaseHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTable(connectionSource, table);
            }
        } catch (SQLException e) {
            // SQLException is rethrown unchecked because the overridden method declares none, so a
            // failed create aborts opening the database.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // The third argument true ignores errors, so a table that does not exist yet does
                // not stop the loop.
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }
}
