/*
 * Issues evaluation requests through the inherited onNetLoadData. Each caller's OnNetWorkResInterf
 * is wrapped in an OnNetWorkReqAdapter that runs the adapter's default handling first and then
 * forwards a typed bean parsed by Gson. onNetEvaluate uses /addVistRecord.do. onNetEvaluateList
 * uses /listCommentByTaskId.do and, on a connection error, falls back to a locally cached
 * response.
 */
package com.elrano.imga.ui.task.logic.evaluation;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.elrano.imga.network.bean.req.BaseReqBean;
import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.network.netadapter.OnNetWorkReqAdapter;
import com.elrano.imga.ui.base.bean.dbbean.NetCacheDbBean;
import com.elrano.imga.ui.base.dao.NetCacheDao;
import com.elrano.imga.ui.base.logic.BaseLogic2;
import com.elrano.imga.ui.task.bean.evaluate.resbean.EvaluateListResBean;
import com.elrano.imga.ui.task.bean.evaluate.resbean.EvaluateResBean;
import com.elrano.imga.util.StringUtil;

import org.json.JSONObject;

/**
 * 描述：评价功能逻辑
 */
public class EvaluationLogic2 extends BaseLogic2 {
    public EvaluationLogic2(Context context) {
        super(context);
    }

    public void onNetEvaluate(final BaseReqBean baseReqBean, final OnNetWorkResInterf<EvaluateResBean> resInterf){
        onNetLoadData(context, "/addVistRecord.do", baseReqBean, new OnNetWorkReqAdapter(context) {
            @Override
            public boolean onNetWorkReqStart() {
                // The && short-circuits, so the caller's start hook runs first. If it returns
                // false, the adapter's own start handling is skipped and false is returned to
                // onNetLoadData.
                return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();

            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                // The adapter's default success handling runs before parsing. The whole response
                // JSON is then mapped to EvaluateResBean and passed on.
                super.onNetWorkResSuccess(response);
                EvaluateResBean resBean=gson.fromJson(response.toString(), EvaluateResBean.class);
                resInterf.onNetWorkResSuccess(resBean);
            }

            @Override
            public void onNetWorkFail(int type, BaseResBean resBean) {
                super.onNetWorkFail(type, resBean);
                // Only the message text reaches the caller, passed through StringUtil.getStr. This
                // request has no cache fallback.
                resInterf.onNetWorkFail(type, StringUtil.getStr(resBean.getMessage()));
            }
        });
    }

    public void onNetEvaluateList(final BaseReqBean baseReqBean, final OnNetWorkResInterf<EvaluateListResBean> resInterf){
        onNetLoadData(context, "/listCommentByTaskId.do", baseReqBean, new OnNetWorkReqAdapter(context) {
            @Override
            public boolean onNetWorkReqStart() {
                return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();

            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                super.onNetWorkResSuccess(response);
                EvaluateListResBean resBean=gson.fromJson(response.toString(), EvaluateListResBean.class);
                resInterf.onNetWorkResSuccess(resBean);
            }

            @Override
            public void onNetWorkFail(int type, BaseResBean resBean) {
                super.onNetWorkFail(type, resBean);
                // The failure is reported first, so on a connection error the caller may get
                // onNetWorkFail followed by onNetWorkResSuccess carrying cached data.
                resInterf.onNetWorkFail(type, StringUtil.getStr(resBean.getMessage()));

                switch (type)
                {
                    // Only ERROR_TYPE_NETCONNETCT consults the cache. Any other type ends after
                    // the failure callback.
                    case ERROR_TYPE_NETCONNETCT:
                        // fall back to the cached response for this task
                        NetCacheDao netCacheDao=new NetCacheDao(EvaluationLogic2.this.context,new NetCacheDbBean());
                        // The lookup uses the command path and baseReqBean.get_id(), so only an
                        // entry saved under both values matches.
                        String cache=netCacheDao.getJsonFromCmdAndId("/listCommentByTaskId.do",baseReqBean.get_id());
                        if(cache!=null)
                        {
                            try{
                                // Cached JSON that does not parse is caught and printed, and a
                                // null cache skips this block. In both cases the caller has
                                // received only the earlier failure call.
                                EvaluateListResBean evaluateListResBean=gson.fromJson(cache, EvaluateListResBean.class);
                                resInterf.onNetWorkResSuccess(evaluateListResBean);
                            }catch (JsonSyntaxException e)
                            {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        });
    }
}
