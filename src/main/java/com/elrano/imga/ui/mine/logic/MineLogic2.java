/*
 * Network calls for the personal center. onAlertPwdNetData posts the request to /updataPassword.do
 * through BaseLogic2.onNetLoadData. It relays the adapter's callbacks to the caller and parses
 * successful JSON into a BaseResBean with gson.
 */
package com.elrano.imga.ui.mine.logic;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.JsonSyntaxException;
import com.elrano.imga.network.bean.req.BaseReqBean;
import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.network.netadapter.OnNetWorkReqAdapter;
import com.elrano.imga.ui.base.logic.BaseLogic2;
import com.elrano.imga.util.StringUtil;

import org.json.JSONObject;

/**
 * 我的 相关业务
 */
public class MineLogic2 extends BaseLogic2 {

    public MineLogic2(Context context) {
        super(context);
    }

    /**
     * 修改密码
     */
    public void onAlertPwdNetData(BaseReqBean reqBean, @NonNull final OnNetWorkResInterf<BaseResBean> resInterf) {
        onNetLoadData(context, "/updataPassword.do", reqBean, new OnNetWorkReqAdapter(context) {
            @Override
            public boolean onNetWorkReqStart() {
                // The caller is asked first; if it returns false, && skips the adapter's own start
                // handling and false is returned.
                return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
            }

            @Override
            public void onNetWorkResSuccess(JSONObject jsonObject) {
                super.onNetWorkResSuccess(jsonObject);
                try {
                    BaseResBean resBean = gson.fromJson(jsonObject.toString(), BaseResBean.class);
                    resInterf.onNetWorkResSuccess(resBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetWorkFail(int errorType, BaseResBean baseResBean) {
                super.onNetWorkFail(errorType, baseResBean);
                // The failure message goes through StringUtil.getStr before it reaches the caller,
                // along with the error type.
                resInterf.onNetWorkFail(errorType, StringUtil.getStr(baseResBean.getMessage()));
            }
        });
    }
}
