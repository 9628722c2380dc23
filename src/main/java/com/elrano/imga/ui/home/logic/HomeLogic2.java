/*
 * Fetches index data and the task-exists flag through the inherited onNetLoadData. Each reply is
 * turned into a typed bean with the inherited gson and handed to the caller's OnNetWorkResInterf.
 * Every adapter lets the caller veto the start, then reports success or failure. For index data, a
 * lost connection also falls back to a cached reply from NetCacheDao. Weather comes separately
 * over a Volley queue built on first use, while login state and location come from Sharepref and
 * LocationUitil.
 */
package com.elrano.imga.ui.home.logic;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.elrano.imga.constant.UrlConstant;
import com.google.gson.JsonSyntaxException;
import com.elrano.imga.network.bean.req.BaseReqBean;
import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.network.netadapter.OnNetWorkReqAdapter;
import com.elrano.imga.sharepref.Sharepref;
import com.elrano.imga.ui.base.bean.dbbean.NetCacheDbBean;
import com.elrano.imga.ui.base.dao.NetCacheDao;
import com.elrano.imga.ui.base.interf.SWBDLocationListener;
import com.elrano.imga.ui.base.logic.BaseLogic2;
import com.elrano.imga.ui.home.bean.resbean.HaveTaskResBean;
import com.elrano.imga.ui.home.bean.resbean.HomeResBean;
import com.elrano.imga.ui.home.bean.resbean.WeatherResBean;
import com.elrano.imga.ui.home.interf.OnNetWeatherInterf;
import com.elrano.imga.util.LocationUitil;
import com.elrano.imga.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class HomeLogic2 extends BaseLogic2 {

    /**
     * Null until the first weather request creates it; later requests reuse the same queue.
     */
    RequestQueue mQueue;
    /**
     * Kept for the network adapters, the cache DAO, preferences and the Volley queue; the same
     * context is also passed to the superclass.
     */
    Context context;

    public HomeLogic2(Context context) {
        super(context);
        this.context = context;
    }

    public void onLoadNetData(final BaseReqBean baseReqBean, @NonNull final OnNetWorkResInterf<HomeResBean> resInterf) {
        onNetLoadData(context, "/getIndexInfo.do", baseReqBean, new OnNetWorkReqAdapter(context) {
            @Override
            public boolean onNetWorkReqStart() {
                // Because && short-circuits, the adapter's own start hook runs only when resInterf
                // returns true.
                return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
            }

            @Override
            public void onNetWorkResSuccess(JSONObject jsonObject) {
                // The base adapter handles the reply before it is parsed here.
                super.onNetWorkResSuccess(jsonObject);
                try {
                    // A malformed body is logged and reported to resInterf as a failure.
                    HomeResBean homeResBean = HomeLogic2.this.gson.fromJson(jsonObject.toString(), HomeResBean.class);
                    resInterf.onNetWorkResSuccess(homeResBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    resInterf.onNetWorkFail(OnNetWorkResInterf.ERROR_TYPE_DATANULL, StringUtil.getStr(e.getMessage()));
                }

            }

            @Override
            public void onNetWorkFail(int errorType, BaseResBean baseResBean) {
                super.onNetWorkFail(errorType, baseResBean);
                // The failure is reported first for every error type, so after a lost connection
                // the caller can receive onNetWorkFail followed by onNetWorkResSuccess with cached
                // data.
                resInterf.onNetWorkFail(errorType, StringUtil.getStr(baseResBean.getMessage()));
                switch (errorType) {
                    case ERROR_TYPE_NETCONNETCT:
                        // 无网络时读取缓存数据
                        NetCacheDao netCacheDao = new NetCacheDao(HomeLogic2.this.context, new NetCacheDbBean());
                        // The cache is keyed by the command path plus the request's id; null means
                        // nothing was cached, and nothing more is reported.
                        String json = netCacheDao.getJsonFromCmdAndId("/getIndexInfo.do", baseReqBean.get_id());
                        if (json != null) {
                            try {
                                HomeResBean homeResBean = HomeLogic2.this.gson.fromJson(json, HomeResBean.class);
                                resInterf.onNetWorkResSuccess(homeResBean);
                            } catch (JsonSyntaxException e) {
                                // A cache entry that fails to parse is only logged; the failure
                                // already sent stands.
                                e.printStackTrace();
                            }

                        }
                        break;
                }
            }
        });
    }

    /**
     * Same pattern as onLoadNetData, but for "/exsitTask.do" returning HaveTaskResBean, and with
     * no cache fallback when the connection fails.
     */
    public void onNetHaveTask(BaseReqBean baseReqBean, @NonNull final OnNetWorkResInterf<HaveTaskResBean> resInterf) {
        onNetLoadData(context, "/exsitTask.do", baseReqBean, new OnNetWorkReqAdapter(context) {
            @Override
            public boolean onNetWorkReqStart() {
                return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
            }

            @Override
            public void onNetWorkResSuccess(JSONObject jsonObject) {
                super.onNetWorkResSuccess(jsonObject);
                HaveTaskResBean haveTaskResBean = HomeLogic2.this.gson.fromJson(jsonObject.toString(), HaveTaskResBean.class);
                resInterf.onNetWorkResSuccess(haveTaskResBean);
            }

            @Override
            public void onNetWorkFail(int errorType, BaseResBean baseResBean) {
                super.onNetWorkFail(errorType, baseResBean);
                resInterf.onNetWorkFail(errorType, StringUtil.getStr(baseResBean.getMessage()));
            }
        });
    }


    public boolean onDataIsLogin() {
        // Reads the stored account through a Sharepref initialised with this context and reports
        // logged in when that account is not the empty string.
        Sharepref sharepref = Sharepref.getInstance().init(context);
        return !sharepref.getAccount().equals("");
    }

    public boolean onDataHaveTask() {
        return true;
    }

    /**
     * Queries weather for a city and province. Nothing is sent unless onNetWeatherGetting returns
     * true, and results arrive through onNetWeatherSuccess or onNetWeaterFailed.
     */
    public void onNetLoadWeather(String place, String province, final OnNetWeatherInterf onNetWeatherInterf) {
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(context);
        }
        if (onNetWeatherInterf.onNetWeatherGetting()) {
            try {
                // Both names are encoded as UTF-8 for the query string, so non-ASCII place names
                // survive; the checked encoding exception is reported as a failure below.
                String provinceurl = URLEncoder.encode(province, "utf-8");
                String cityurl = URLEncoder.encode(place, "utf-8");
                // The host is UrlConstant.SERVER when it is set, otherwise a fixed fallback; key,
                // city and province follow as query parameters.
                StringRequest stringRequest = new StringRequest((UrlConstant.SERVER != null ? UrlConstant.SERVER : "http://apicloud.mob.com") + "/v1/weather/query?" + "key=" + "YOUR_WEATHER_API_KEY" + "&city=" + cityurl + "&province=" + provinceurl,
                        new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {

                                // A null body is reported as a failure with a fixed message
                                // instead of reaching Gson.
                                if (response == null) {
                                    onNetWeatherInterf.onNetWeaterFailed("数据为空");
                                } else {
                                    try {
                                        // Parse errors are logged and reported to the listener
                                        // as a failure.
                                        WeatherResBean weatherResBean = HomeLogic2.this.gson.fromJson(response.toString(), WeatherResBean.class);
                                        onNetWeatherInterf.onNetWeatherSuccess(weatherResBean);
                                    } catch (JsonSyntaxException e) {
                                        e.printStackTrace();
                                        onNetWeatherInterf.onNetWeaterFailed(e.getMessage());
                                    }
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                onNetWeatherInterf.onNetWeaterFailed(volleyError.getMessage());
                            }
                        });
                // Volley runs the request asynchronously, so the listeners above fire after this
                // method has already returned.
                mQueue.add(stringRequest);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                onNetWeatherInterf.onNetWeaterFailed(e.getMessage());
            }
        }
    }

    /**
     * Delegates to the LocationUitil singleton, using the context passed in rather than the stored
     * field.
     */
    public void onNetLoadLocation(Context context, SWBDLocationListener swbdLocationListener) {
        LocationUitil.getInstance().getLocationInfo(context, swbdLocationListener);
    }
}
