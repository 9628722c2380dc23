/*
 * Wraps a single Volley queue for POSTing request beans as JSON: the caller's interface first
 * decides whether to send, the bean is serialized with Gson, replies are cached in a local table
 * and passed on as success, and errors are turned into a JSON failure object. Requests are tagged
 * with the calling context's class name so cancle can drop them together.
 */
package com.elrano.imga.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.elrano.imga.constant.UrlConstant;
import com.elrano.imga.network.bean.req.BaseReqBean;
import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.network.interf.OnNetWorkReqInterf;
import com.elrano.imga.ui.base.bean.dbbean.NetCacheDbBean;
import com.elrano.imga.ui.base.dao.NetCacheDao;
import com.elrano.imga.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 使用Volley完成网络请求
 */
public class NetWork2 {
	/**
	 * Static and created once in getInstance, so every caller shares the same queue.
	 */
	private static RequestQueue mQueue;
	private static Gson gson = new Gson();
	// 单例实例
	private static NetWork2 instance;

	// 防止外部构造实例
	private NetWork2() {
	}

	/* 获取走单例的网络请求对象 */
	public static NetWork2 getInstance(Context application) {
		// Only the first call creates the instance and queue, from the application context so the
		// queue holds no activity; later context arguments are ignored.
		if (instance == null) {
			instance = new NetWork2();
			mQueue = Volley.newRequestQueue(application
					.getApplicationContext());
		}
		return instance;
	}

	/**
	 * 取消当前上下文所有的网络请求
	 * 
	 * @param context
	 */
	public void cancle(Context context) {
		// Matches the tag set in doHttpRequset, so this cancels pending requests from every
		// instance of that context's class, not only this one.
		mQueue.cancelAll(context.getClass().getName());
	}

	/**
	 * 请求网络的一般方法（post方法）
	 * 
	 * @param model
	 *            请求模块
	 * @param reqBean
	 *            请求实体
	 * @param reqInterf
	 *            请求前，请求后的相关操作接口+基础化操作
	 */
	public void doHttpRequset(final Context context, final String model,
			final BaseReqBean reqBean, final OnNetWorkReqInterf reqInterf) {
		JsonObjectRequest jsonObjectRequest = null;
		LogUtil.E(UrlConstant.URI + model, gson.toJson(reqBean));
		// When the start check returns false nothing is queued and no finish callback runs.
		if (reqInterf.onNetWorkReqStart()) {
			try {

				jsonObjectRequest = new JsonObjectRequest(
						Request.Method.POST,
						UrlConstant.URI + model,
						new JSONObject(gson.toJson(reqBean)),
						new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								LogUtil.E("success", response.toString());
								NetCacheDao dao = new NetCacheDao(context,
										new NetCacheDbBean());
								// Cache row keyed by the endpoint path and the bean's _id, with
								// the raw reply text.
								dao.insert(new NetCacheDbBean(model, reqBean
										.get_id(), response.toString()));

								if (response == null) {
									BaseResBean res = new BaseResBean();
									res.setMessage("返回数据为空");
									res.setSuccess(false);
									try {
										reqInterf
												.onNetWorkReqFinish(false,
														new JSONObject(gson
																.toJson(res)));
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
								reqInterf.onNetWorkReqFinish(true, response);
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								LogUtil.E("onErrorResponse", error + "");
								String message = "";
								// Message rules: no error gives an empty message, an error without
								// text gives the timeout notice, otherwise Volley's text is passed
								// on.
								if (error == null) {
									message = "";
								} else {
									if (error.getMessage() == null) {
										// 网络连接超时
										message = "连接超时";
									} else {
										message = error.getMessage();
									}
								}
								// The failure is sent as JSON with success false so the receiver
								// can parse it back into a BaseResBean.
								BaseResBean res = new BaseResBean();
								res.setMessage(message);
								res.setSuccess(false);
								try {
									reqInterf.onNetWorkReqFinish(
											false,
											new JSONObject(gson.toJson(res)));
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}) {
					@Override
					public Map<String, String> getHeaders()
							throws AuthFailureError {
						Map<String, String> map = new HashMap<String, String>();
						map.put("Charset", "UTF-8");
						map.put("Content-Type", "application/json");
						return map;
					}
				};
			} catch (Exception e) {
				e.printStackTrace();
			}
			jsonObjectRequest.setTag(context.getClass().getName());
			// 10 000 ms timeout, 0 retries and backoff multiplier 1: one attempt that fails after
			// ten seconds without a reply.
			jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 1000,
					0, 1f));
			jsonObjectRequest.setShouldCache(true);
			mQueue.add(jsonObjectRequest);
		}
	}
}
