/*
 * Wraps the task detail screen's server calls so that callers get parsed beans instead of raw
 * JSON. Three loaders post a request body to a fixed command path through the inherited
 * onNetLoadData, with an OnNetWorkReqAdapter that forwards each stage to the caller's
 * OnNetWorkResInterf. The two detail loaders also fall back to a cached response keyed by the
 * command path and the body's id when the connection fails. Location lookup and file upload are
 * passed straight on to the LocationUitil and FileNetUtil singletons.
 */
package com.elrano.imga.ui.task.logic.taskdetail;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.elrano.imga.network.bean.req.BaseReqBean;
import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.network.netadapter.OnNetWorkReqAdapter;
import com.elrano.imga.ui.base.bean.dbbean.NetCacheDbBean;
import com.elrano.imga.ui.base.dao.NetCacheDao;
import com.elrano.imga.ui.base.interf.SWBDLocationListener;
import com.elrano.imga.ui.base.logic.BaseLogic2;
import com.elrano.imga.ui.task.bean.detail.resbean.TaskDetailResBean;
import com.elrano.imga.ui.task.bean.detail.resbean.TaskResBean;
import com.elrano.imga.ui.task.bean.task.reqbean.SetTaskDoingReqBean;
import com.elrano.imga.util.FileNetUtil;
import com.elrano.imga.util.LocationUitil;
import com.elrano.imga.util.StringUtil;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class TaskDetailLogic2 extends BaseLogic2 {
    public TaskDetailLogic2(Context context) {
        super(context);
    }

    /**
     * Fetches the schedule for one task; the body's get_id() also selects which cached schedule is
     * used when the connection fails.
     */
    public void onLoadNetData(BaseReqBean body, final OnNetWorkResInterf<TaskDetailResBean> resInterf) {
        onNetLoadData(context, "/listTaskDetailSchedule.do", body, new OnNetWorkReqAdapter(context) {
            @Override
            public boolean onNetWorkReqStart() {
                // Because of the short-circuit, the adapter's own start step runs only if the
                // caller's onNetWorkReqStart returns true, and the result is false as soon as
                // either returns false.
                return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                super.onNetWorkResSuccess(response);
                // The whole response object is turned back into text and mapped onto
                // TaskDetailResBean by the inherited gson, after the adapter's own success
                // handling has run.
                TaskDetailResBean taskDetailResBean = gson.fromJson(response.toString(), TaskDetailResBean.class);
                resInterf.onNetWorkResSuccess(taskDetailResBean);
            }

            @Override
            public void onNetWorkFail(int errorType, BaseResBean baseResBean) {
                super.onNetWorkFail(errorType, baseResBean);
                // The caller always hears of the failure first, so on a lost connection it can get
                // onNetWorkFail and then a cached onNetWorkResSuccess for the same request.
                resInterf.onNetWorkFail(errorType, StringUtil.getStr(baseResBean.getMessage()));
                switch (errorType) {
                    // connection failed: fall back to the cached response
                    case ERROR_TYPE_NETCONNETCT:
                        NetCacheDao netCacheDao = new NetCacheDao(context, new NetCacheDbBean());
                        // The cache key matches the request: the same command path plus the body's
                        // id, so a schedule cached for a different task is never returned.
                        String json = netCacheDao.getJsonFromCmdAndId("/listTaskDetailSchedule.do", body.get_id());
                        if (json != null) {
                            try {
                                TaskDetailResBean taskDetailResBean = gson.fromJson(json, TaskDetailResBean.class);
                                resInterf.onNetWorkResSuccess(taskDetailResBean);
                            } catch (JsonSyntaxException e) {
                                // A malformed cached entry is only logged, and the caller is left
                                // with the failure it has already been given.
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Does the same as onLoadNetData, but for the task's own information on /listTaskDetail.do,
     * mapped onto TaskResBean and with its own cache entries under that path.
     */
    public void onLoadNetTaskInfoData(BaseReqBean body, final OnNetWorkResInterf<TaskResBean> resInterf) {
        onNetLoadData(context, "/listTaskDetail.do", body, new OnNetWorkReqAdapter(context) {
            @Override
            public boolean onNetWorkReqStart() {
                return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                super.onNetWorkResSuccess(response);
                TaskResBean taskResBean = gson.fromJson(response.toString(), TaskResBean.class);
                resInterf.onNetWorkResSuccess(taskResBean);
            }

            @Override
            public void onNetWorkFail(int errorType, BaseResBean baseResBean) {
                super.onNetWorkFail(errorType, baseResBean);
                resInterf.onNetWorkFail(errorType, StringUtil.getStr(baseResBean.getMessage()));
                switch (errorType) {
                    // connection failed: fall back to the cached response
                    case ERROR_TYPE_NETCONNETCT:
                        NetCacheDao netCacheDao = new NetCacheDao(context, new NetCacheDbBean());
                        String json = netCacheDao.getJsonFromCmdAndId("/listTaskDetail.do", body.get_id());
                        if (json != null) {
                            try {
                                TaskResBean taskResBean = gson.fromJson(json, TaskResBean.class);
                                resInterf.onNetWorkResSuccess(taskResBean);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Uses the context passed in here rather than the one given to the constructor, and results
     * reach the listener through LocationUitil.
     */
    public void onloadNetLocationData(Context context, SWBDLocationListener swbdLocationListener) {
        LocationUitil.getInstance().getLocationInfo(context, swbdLocationListener);
    }

    /**
     * The upload goes through the constructor's context and reports nothing back to the caller.
     */
    public void onNetFileUpLoad(String url, ArrayList<File> files) {
        FileNetUtil.getInstance().uploadfile(context, url, files);
    }

    /**
     * Sends the status change to /setTaskDoing.do; unlike the loaders above it has no cache
     * fallback, so on any failure the caller only gets onNetWorkFail.
     */
    public void onNetChangeStatus(BaseReqBean bean, final OnNetWorkResInterf<SetTaskDoingReqBean> resInterf) {
        onNetLoadData(context, "/setTaskDoing.do", bean, new OnNetWorkReqAdapter
                (context) {
            @Override
            public boolean onNetWorkReqStart() {
                return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                super.onNetWorkResSuccess(response);
                // The reply is mapped onto SetTaskDoingReqBean, and that bean is what the caller
                // receives as the result.
                SetTaskDoingReqBean setTaskDoingReqBean = gson.fromJson(response.toString(), SetTaskDoingReqBean.class);
                resInterf.onNetWorkResSuccess(setTaskDoingReqBean);
            }

            @Override
            public void onNetWorkFail(int errorType, BaseResBean baseResBean) {
                super.onNetWorkFail(errorType, baseResBean);
                resInterf.onNetWorkFail(errorType, StringUtil.getStr(baseResBean.getMessage()));
            }
        });
    }
}
