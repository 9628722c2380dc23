/*
 * Loads the task list for the current user from /listSTaskByusernameSch.do and hands it to the
 * caller as a TaskListResBean. Start, success and failure are forwarded from the inherited
 * onNetLoadData's adapter to the caller's OnNetWorkResInterf. When the connection fails, a
 * response cached under the same command path and body id is parsed and passed on as a success.
 */
package com.elrano.imga.ui.task.logic.tasklist;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.elrano.imga.network.bean.req.BaseReqBean;
import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.network.netadapter.OnNetWorkReqAdapter;
import com.elrano.imga.ui.base.bean.dbbean.NetCacheDbBean;
import com.elrano.imga.ui.base.dao.NetCacheDao;
import com.elrano.imga.ui.base.logic.BaseLogic2;
import com.elrano.imga.ui.task.bean.tasklist.resbean.TaskListResBean;
import com.elrano.imga.util.StringUtil;

import org.json.JSONObject;

public class TaskListLogic2 extends BaseLogic2 {

    public TaskListLogic2(Context context) {
        super(context);
    }

    /**
     * The body's get_id() serves both as part of the request and as the key for the cached list.
     */
    public void onLoadNetData(BaseReqBean body, final OnNetWorkResInterf<TaskListResBean>
            resInterf) {
        onNetLoadData(context, "/listSTaskByusernameSch.do", body, new OnNetWorkReqAdapter
                (context) {
            @Override
            public boolean onNetWorkReqStart() {
                // The adapter's start step runs only when the caller's onNetWorkReqStart returns
                // true; either side returning false makes the result false.
                return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                super.onNetWorkResSuccess(response);
                // The adapter's success handling runs before the response text is mapped onto
                // TaskListResBean.
                TaskListResBean resBean = gson.fromJson(response.toString(), TaskListResBean.class);
                resInterf.onNetWorkResSuccess(resBean);
            }

            @Override
            public void onNetWorkFail(int errorType, BaseResBean baseResBean) {
                super.onNetWorkFail(errorType, baseResBean);
                // Failure is reported first; on errorType 0 a cached task list may then be
                // delivered as a success.
                resInterf.onNetWorkFail(errorType, StringUtil.getStr(baseResBean.getMessage()));
                switch (errorType) {
                    // connection failed: fall back to the cached response
                    case ERROR_TYPE_NETCONNETCT:
                        NetCacheDao netCacheDao = new NetCacheDao(context, new NetCacheDbBean());
                        // A null result means nothing was cached for this path and id, so the
                        // caller keeps only the failure.
                        String json = netCacheDao.getJsonFromCmdAndId(
                                "/listSTaskByusernameSch.do", body.get_id());
                        if (json != null) {
                            try {
                                TaskListResBean taskListResBean = gson.fromJson
                                        (json, TaskListResBean.class);
                                resInterf.onNetWorkResSuccess(taskListResBean);
                            } catch (JsonSyntaxException e) {
                                // A cached entry that does not parse is logged and dropped without
                                // any further callback.
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        });
    }
}
