/*
 * Entity for the sw_netcache table that stores a response string keyed by command and request id.
 * ORMLite uses the no-argument constructor to build rows on query.
 */
package com.elrano.imga.ui.base.bean.dbbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 网络数据缓存：接口命令 + 请求编号 -> 返回json
 */
@DatabaseTable(tableName = "sw_netcache")
public class NetCacheDbBean extends BaseDbBean {
    @DatabaseField(columnName = "cmd")
    private String cmd;
    /**
     * A column named id, separate from the generated _id primary key.
     */
    @DatabaseField(columnName = "id")
    private String id;
    @DatabaseField(columnName = "json")
    private String json;

    public NetCacheDbBean() {
    }

    public NetCacheDbBean(String cmd, String id, String json) {
        this.cmd = cmd;
        this.id = id;
        this.json = json;
    }

    public String getCmd() {
        return cmd;
    }

    public String getId() {
        return id;
    }

    public String getJson() {
        return json;
    }
}
