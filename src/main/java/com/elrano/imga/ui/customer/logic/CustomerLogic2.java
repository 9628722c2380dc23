/*
 * Requests the customer list from one server command and parses the JSON reply with Gson into a
 * CustomerListResBean for the caller's callback. Start, success and failure events from the
 * request adapter reach the caller, together with the adapter's own handling. On a connection
 * failure the caller first gets the failure. Then, if a cached reply exists for the same command
 * and request id and parses, the caller also gets a success with that cached data.
 */
package com.elrano.imga.ui.customer.logic;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.elrano.imga.network.bean.req.BaseReqBean;
import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.network.netadapter.OnNetWorkReqAdapter;
import com.elrano.imga.ui.base.bean.dbbean.NetCacheDbBean;
import com.elrano.imga.ui.base.dao.NetCacheDao;
import com.elrano.imga.ui.base.logic.BaseLogic2;
import com.elrano.imga.ui.customer.bean.resbean.CustomerListResBean;
import com.elrano.imga.util.StringUtil;

import org.json.JSONObject;

public class CustomerLogic2 extends BaseLogic2 {
    public CustomerLogic2(Context context) {
        super(context);
    }

    public void onLoadNetData(final BaseReqBean baseReqBean, final OnNetWorkResInterf<CustomerListResBean> resInterf) {
        onNetLoadData(context, "/getCustomerDetailListByUserNameSch.do", baseReqBean, new OnNetWorkReqAdapter(context) {
            @Override
            public boolean onNetWorkReqStart() {
                // The caller's check runs first; if it returns false, the short-circuit skips the
                // adapter's own start step and the result is false.
                return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                super.onNetWorkResSuccess(response);
                // A malformed reply makes fromJson throw JsonSyntaxException, which is not caught
                // on this path, unlike the cached path below.
                CustomerListResBean resBean = gson.fromJson(response.toString(), CustomerListResBean.class);
                resInterf.onNetWorkResSuccess(resBean);
            }

            @Override
            public void onNetWorkFail(int type, BaseResBean resBean) {
                super.onNetWorkFail(type, resBean);
                // The failure goes to the caller before any cache fallback, so one request can
                // produce a failure followed by a success.
                resInterf.onNetWorkFail(type, StringUtil.getStr(resBean.getMessage()));
                switch (type) {
                    case ERROR_TYPE_NETCONNETCT:
                        // 网络失败时回退到本地缓存
                        NetCacheDao netCacheDao = new NetCacheDao(CustomerLogic2.this.context, new NetCacheDbBean());
                        // The cache lookup is keyed on the command path and the request's id; a
                        // null result means there is nothing to fall back on.
                        String json = netCacheDao.getJsonFromCmdAndId("/getCustomerDetailListByUserNameSch.do", baseReqBean.get_id());
                        if (json != null) {
                            try {
                                CustomerListResBean customerListResBean = gson.fromJson(json, CustomerListResBean.class);
                                resInterf.onNetWorkResSuccess(customerListResBean);
                            } catch (JsonSyntaxException e) {
                                // Unparsable cached JSON is only logged, so the caller is left
                                // with just the earlier failure.
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }
}
