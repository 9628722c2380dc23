package com.elrano.imga.network.interf;

import com.elrano.imga.network.bean.res.BaseResBean;

import org.json.JSONObject;

/** 
 * 准备访问的时候和访问完成的操作
 * 
 */
public interface OnNetWorkReqInterf {
	/**
	 * These values match the first three in OnNetWorkResInterf, so keep both lists aligned.
	 */
	int ERROR_TYPE_NETCONNETCT = 0;//网络连接问题

	int ERROR_TYPE_DATANULL = 1;//返回数据为空
	int ERROR_TYPE_NOTSUCCESS = 2;//success=false
	/**
	 * 请求前网络检测
	 * 
	 * @return true:执行请求
	 */
	public boolean onNetWorkReqStart();

	/**
	 * 请求结束后的处理
	 * 
	 * @param haveData
	 * @param jsonObject
	 */
	public void onNetWorkReqFinish(boolean haveData, JSONObject jsonObject);

	/**
	 * 请求成功的操作（含success字段状态统一判断）
	 * 
	 * @param jsonObject
	 */
	public void onNetWorkReqSuccess(JSONObject jsonObject);

	/**
	 * 请求失败的操作
	 * 
	 * @param errorType
	 * @param baseResBean
	 */
	public void onNetWorkFail(int errorType,BaseResBean baseResBean);
	
	/**
	 * 数据返回成功，可以进行自己项目的相关操作
	 * 
	 * @param jsonObject
	 */
	public void onNetWorkResSuccess(JSONObject jsonObject);

}
