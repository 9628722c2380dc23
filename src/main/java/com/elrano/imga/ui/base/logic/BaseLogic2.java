/*
 * Base for logic classes, holding a Context and a Gson instance for subclasses; onNetLoadData
 * hands a request's command, bean and callback to the NetWork2 singleton.
 */
package com.elrano.imga.ui.base.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.elrano.imga.network.NetWork2;
import com.elrano.imga.network.bean.req.BaseReqBean;
import com.elrano.imga.network.interf.OnNetWorkReqInterf;

/**
 * Logic 处理所有业务逻辑 2
 */
public class BaseLogic2 {
    protected Gson gson = new Gson();
    protected Context context;

    public BaseLogic2(Context context) {
        this.context = context;
    }


    /**
     * 加载数据
     *
     * @param model 请求命令
     */
    protected void onNetLoadData(final Context context, String model,
                                 BaseReqBean baseReqBean, final OnNetWorkReqInterf reqInterf) {
        // Uses the context argument, not the field, for both the instance lookup and the request
        // itself.
        NetWork2.getInstance(context).doHttpRequset(context, model, baseReqBean, reqInterf);
    }
}
