/*
 * Loads three kinds of customer data: details, industry configuration and come-and-go records.
 * Each comes from its own server command, and Gson parses the JSON reply into a matching response
 * bean. All three methods follow one pattern. The caller's start check gates the adapter's start,
 * a success is parsed and forwarded, and a failure is forwarded first. On a connection failure a
 * method then looks up a cached reply stored under its command path and the request id, and if one
 * exists and parses, it delivers that reply as a success.
 */
package com.elrano.imga.ui.customer.logic.detail;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.elrano.imga.network.bean.req.BaseReqBean;
import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.network.netadapter.OnNetWorkReqAdapter;
import com.elrano.imga.ui.base.bean.dbbean.NetCacheDbBean;
import com.elrano.imga.ui.base.dao.NetCacheDao;
import com.elrano.imga.ui.base.logic.BaseLogic2;
import com.elrano.imga.ui.customer.bean.resbean.CustomerInfoResBean;
import com.elrano.imga.ui.customer.bean.resbean.CustomerTaskListResBean;
import com.elrano.imga.ui.customer.bean.resbean.IndustryConfigResBean;
import com.elrano.imga.util.StringUtil;

import org.json.JSONObject;

public class CustomerDetailLogic extends BaseLogic2 {
    public CustomerDetailLogic(Context context) {
        super(context);
    }

    /**
     * 获取客户详情
     *
     * @param baseReqBean
     */
    public void onLoadNetCustomerInfoData(final BaseReqBean baseReqBean, final OnNetWorkResInterf<CustomerInfoResBean> resInterf) {
        // The overrides below are the only places in this method where resInterf is called.
        onNetLoadData(context, "/getCustomerDetailListByIdSchOfCustomer.do", baseReqBean, new OnNetWorkReqAdapter(context) {
            @Override
            public boolean onNetWorkReqStart() {
                // When the caller's start check returns false, super.onNetWorkReqStart is skipped
                // by short-circuit and false is returned.
                return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                super.onNetWorkResSuccess(response);
                // A parse error here throws JsonSyntaxException out of the callback; only the
                // cached path catches it.
                CustomerInfoResBean resBean = gson.fromJson(response.toString(), CustomerInfoResBean.class);
                resInterf.onNetWorkResSuccess(resBean);
            }

            @Override
            public void onNetWorkFail(int type, BaseResBean resBean) {
                super.onNetWorkFail(type, resBean);
                // resBean.getMessage() is called unconditionally, so a null resBean would throw
                // here before the cache fallback is reached.
                resInterf.onNetWorkFail(type, StringUtil.getStr(resBean.getMessage()));
                switch (type) {
                    // Only connection failures fall back to the cache; every other type ends after
                    // the failure callback.
                    case ERROR_TYPE_NETCONNETCT:
                        NetCacheDao netCacheDao = new NetCacheDao(CustomerDetailLogic.this.context, new NetCacheDbBean());
                        // The cache key must use the same command path as the request above, or
                        // the fallback would read another command's reply.
                        String json = netCacheDao.getJsonFromCmdAndId("/getCustomerDetailListByIdSchOfCustomer.do", baseReqBean.get_id());
                        if (json != null) {
                            try {
                                CustomerInfoResBean customerInfoResBean = gson.fromJson(json, CustomerInfoResBean.class);
                                resInterf.onNetWorkResSuccess(customerInfoResBean);
                            } catch (JsonSyntaxException e) {
                                // Bad cached JSON is only logged, and no second callback follows
                                // the failure.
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

    /**
     * 获取客户配置信息
     *
     * @param baseReqBean
     * @param resInterf
     */
    public void onLoadNetCustomerConfigurationData(final BaseReqBean baseReqBean, final OnNetWorkResInterf<IndustryConfigResBean> resInterf) {
        onNetLoadData(context, "/getIndustryConfigByIdSchOfCustomer.do", baseReqBean, new OnNetWorkReqAdapter(context) {
            @Override
            public boolean onNetWorkReqStart() {
                // This uses the same gating as the other methods: a false result from the caller
                // stops the adapter's own start step from running.
                return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                super.onNetWorkResSuccess(response);
                // The reply is parsed as IndustryConfigResBean; a change of command or bean type
                // has to be made here and in the cache fallback together.
                IndustryConfigResBean resBean = gson.fromJson(response.toString(), IndustryConfigResBean.class);
                resInterf.onNetWorkResSuccess(resBean);
            }

            @Override
            public void onNetWorkFail(int type, BaseResBean resBean) {
                super.onNetWorkFail(type, resBean);
                // The caller sees this failure even when cached data follows, so a failure and
                // then a success can both arrive.
                resInterf.onNetWorkFail(type, StringUtil.getStr(resBean.getMessage()));
                switch (type) {
                    case ERROR_TYPE_NETCONNETCT:
                        NetCacheDao netCacheDao = new NetCacheDao(CustomerDetailLogic.this.context, new NetCacheDbBean());
                        // A null result means nothing is cached for this command and id, and the
                        // caller keeps only the failure.
                        String json = netCacheDao.getJsonFromCmdAndId("/getIndustryConfigByIdSchOfCustomer.do", baseReqBean.get_id());
                        if (json != null) {
                            try {
                                IndustryConfigResBean industryConfigResBean = gson.fromJson(json, IndustryConfigResBean.class);
                                resInterf.onNetWorkResSuccess(industryConfigResBean);
                            } catch (JsonSyntaxException e) {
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

    /**
     * 获取客户来去记录
     *
     * @param baseReqBean
     * @param resInterf
     */
    public void onLoadNetCustomerTaskListData(final BaseReqBean baseReqBean, final OnNetWorkResInterf<CustomerTaskListResBean> resInterf) {
        onNetLoadData(context, "/getComeAndGoRecordByIdSchOfCustomer.do", baseReqBean, new OnNetWorkReqAdapter(context) {
            @Override
            public boolean onNetWorkReqStart() {
                // The caller's start check decides whether the adapter's start step runs at all.
                return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                super.onNetWorkResSuccess(response);
                // The come-and-go records are parsed into CustomerTaskListResBean, the same type
                // the cache fallback below produces.
                CustomerTaskListResBean resBean = gson.fromJson(response.toString(), CustomerTaskListResBean.class);
                resInterf.onNetWorkResSuccess(resBean);
            }

            @Override
            public void onNetWorkFail(int type, BaseResBean resBean) {
                super.onNetWorkFail(type, resBean);
                resInterf.onNetWorkFail(type, StringUtil.getStr(resBean.getMessage()));
                switch (type) {
                    case ERROR_TYPE_NETCONNETCT:
                        NetCacheDao netCacheDao = new NetCacheDao(CustomerDetailLogic.this.context, new NetCacheDbBean());
                        // The lookup is keyed on this command path and baseReqBean.get_id(), so a
                        // request with a different id finds a different entry or none.
                        String json = netCacheDao.getJsonFromCmdAndId("/getComeAndGoRecordByIdSchOfCustomer.do", baseReqBean.get_id());
                        if (json != null) {
                            try {
                                CustomerTaskListResBean customerTaskListResBean = gson.fromJson(json, CustomerTaskListResBean.class);
                                resInterf.onNetWorkResSuccess(customerTaskListResBean);
                            } catch (JsonSyntaxException e) {
                                // A parse failure on cached data is swallowed after logging, so
                                // the caller's last event stays the failure.
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        // Non-connection failure types take no action beyond the callbacks already
                        // made.
                        break;
                }
            }
        });
    }
}
