/*
 * Default request callbacks: a network check before sending, splitting finished replies by the
 * server's success flag, and a toast for failures; subclasses override onNetWorkResSuccess to use
 * the data.
 */
package com.elrano.imga.network.netadapter;

import android.content.Context;

import com.google.gson.Gson;
import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.network.interf.OnNetWorkReqInterf;
import com.elrano.imga.util.NetWorkUtil;
import com.elrano.imga.util.StringUtil;
import com.elrano.imga.util.ToastUtil;

import org.json.JSONObject;

/** 
 * 具体的请求前后的操作
 * 
 */
public class OnNetWorkReqAdapter implements OnNetWorkReqInterf {

	Gson gson = new Gson();
	Context context;
	public OnNetWorkReqAdapter(Context context){
		this.context = context;
	}
	
	@Override
	public boolean onNetWorkReqStart() {
		// 请求前网络检测
		boolean isNetOk = NetWorkUtil.getInstance().getNetisAvailable(context);
		// Without network the message is toasted and returning false stops NetWork2 from queuing
		// the request.
		if(!isNetOk){
			BaseResBean res = new BaseResBean();
			res.setMessage(StringUtil.getStr("请检查网络"));
			onNetWorkFail(ERROR_TYPE_NETCONNETCT, res);
		}
		return isNetOk;
	}

	@Override
	public void onNetWorkReqFinish(boolean haveData, JSONObject jsonObject) {
		if (haveData) {
			onNetWorkReqSuccess(jsonObject);
		} else {
			// haveData false means the JSON is the failure object built by NetWork2, so its
			// message is read back and shown.
			BaseResBean resBean = gson.fromJson(jsonObject.toString(),
					BaseResBean.class);
			onNetWorkFail(ERROR_TYPE_DATANULL, resBean);
		}

	}

	@Override
	public void onNetWorkReqSuccess(JSONObject jsonObject) {
		// 请求成功的操作（含success字段状态统一判断）
		BaseResBean resBean = gson.fromJson(jsonObject.toString(),
				BaseResBean.class);
		// A reply that arrived can still fail: success false becomes ERROR_TYPE_NOTSUCCESS with
		// the server message prefixed.
		if (resBean.isSuccess()) {// 网络请求成功
			onNetWorkResSuccess(jsonObject);
		} else {
			BaseResBean res = new BaseResBean();
			res.setMessage(StringUtil.getStr("后台错误信息提示:" + resBean.getMessage()));
			onNetWorkFail(ERROR_TYPE_NOTSUCCESS, res);
		}
	}

	@Override
	public void onNetWorkFail(int errorType, BaseResBean baseResBean) {
		// 请求失败时提示信息
		if(context!=null){
			// A null context skips the toast.
			ToastUtil.getInstance().show(context,StringUtil.getStr(baseResBean.getMessage()));
		}
	}

	@Override
	public void onNetWorkResSuccess(JSONObject jsonObject) {
		// 数据返回成功，子类重写该方法进行自己项目的相关操作
		if (context == null) {
			return;
		}
	}

}
