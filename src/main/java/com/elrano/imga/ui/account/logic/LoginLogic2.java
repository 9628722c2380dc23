/*
 * Sends login and logout requests through the inherited onNetLoadData, wrapping the caller's
 * OnNetLoginInterf2 in an OnNetWorkReqAdapter. For both requests the caller's onNetLogining runs
 * first and can stop the adapter's start handling. For login, a server reply is parsed with Gson
 * into LoginResBean and handed to onNetLogined. On a connection failure, onNetNotLogin fires
 * first, then a cached login reply for the same request id is read from NetCacheDao and, if it
 * parses and reports success, onNetLogined is also called, so a caller may receive both callbacks.
 * Logout forwards only the veto hook.
 */
package com.elrano.imga.ui.account.logic;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.JsonSyntaxException;
import com.elrano.imga.network.bean.req.BaseReqBean;
import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.network.netadapter.OnNetWorkReqAdapter;
import com.elrano.imga.ui.account.bean.resbean.LoginResBean;
import com.elrano.imga.ui.account.interf.OnNetLoginInterf2;
import com.elrano.imga.ui.base.bean.dbbean.NetCacheDbBean;
import com.elrano.imga.ui.base.dao.NetCacheDao;
import com.elrano.imga.ui.base.logic.BaseLogic2;
import com.elrano.imga.util.StringUtil;

import org.json.JSONObject;

public class LoginLogic2 extends BaseLogic2 {

    public LoginLogic2(Context context) {
        super(context);
    }
    
    public void onLoadNetData(final Context context, final BaseReqBean reqBean, @NonNull final OnNetLoginInterf2 onNetLoginInterf) {
        onNetLoadData(context, "/login.do", reqBean, new OnNetWorkReqAdapter(context){
            @Override
            // 登陆前 是否继续登陆
            public boolean onNetWorkReqStart() {
                // The && short-circuits: when the caller returns false, super.onNetWorkReqStart()
                // is never called, so the adapter's own start handling is skipped.
                return onNetLoginInterf.onNetLogining() && super.onNetWorkReqStart();
            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                // The adapter's default success handling runs before the reply is parsed and
                // passed on.
                super.onNetWorkResSuccess(response);
                // The whole response JSON is mapped to LoginResBean and passed on without checking
                // isSuccess(), unlike the cached reply below.
                LoginResBean loginResBean = gson.fromJson(response.toString(),LoginResBean.class);
                // 登陆成功
                onNetLoginInterf.onNetLogined(loginResBean);
            }

            @Override
            public void onNetWorkFail(int errorType, BaseResBean baseRespBean) {
                // The failure callback fires before any cache fallback, so on a connection error
                // the caller sees onNetNotLogin and may then see onNetLogined too.
                super.onNetWorkFail(errorType, baseRespBean);
                            // 登陆失败
                onNetLoginInterf.onNetNotLogin(errorType,StringUtil.getStr(baseRespBean.getMessage()));
                // Only errorType 0 gets extra handling; every other failure kind ends after the
                // failure callback.
                switch (errorType){
                    // 网络异常
                    case ERROR_TYPE_NETCONNETCT:
                        // 从缓存中获取登陆数据
                        NetCacheDao netCacheDao = new NetCacheDao(context,new NetCacheDbBean());
                        // The cache is keyed by the login command path plus the request's id, so
                        // only a reply stored under this same id is found.
                        String netDb = netCacheDao.getJsonFromCmdAndId("/login.do",reqBean.get_id());
                        // A null result means no cached entry; the caller is left with just the
                        // failure callback.
                        if(netDb != null){
                            try {
                                LoginResBean loginResBean = gson.fromJson(netDb,LoginResBean.class);
                                // 登陆成功（缓存的是成功的回应时）
                                if (loginResBean != null && loginResBean.isSuccess()) {
                                    onNetLoginInterf.onNetLogined(loginResBean);
                                }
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
     * Logout lets the caller veto the request, but success and failure go only to the adapter's
     * defaults; onNetLogined and onNetNotLogin are never called here.
     */
    public void onLoginOutNetData(final Context context, final BaseReqBean reqBean, @NonNull final OnNetLoginInterf2 onNetLoginInterf) {
        onNetLoadData(context, "/loginOut.do", reqBean, new OnNetWorkReqAdapter(context){
            @Override
            // 登陆前 是否继续登陆
            public boolean onNetWorkReqStart() {
                return onNetLoginInterf.onNetLogining() && super.onNetWorkReqStart();
            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                super.onNetWorkResSuccess(response);
            }

            @Override
            public void onNetWorkFail(int errorType, BaseResBean baseRespBean) {
                super.onNetWorkFail(errorType, baseRespBean);
            }
        });
    }
}
