package com.elrano.imga.network.interf;

/** 
 * 单次访问返回bean类
 * 
 */
public interface OnNetWorkResInterf<T> {
	/**
	 * Values 0 to 2 match OnNetWorkReqInterf, and 3 exists only here.
	 */
	int ERROR_TYPE_NETCONNETCT = 0;
	int ERROR_TYPE_DATANULL = 1;
	int ERROR_TYPE_NOTSUCCESS = 2;
	int ERROR_TYPE_INPUT_NOT_ALL = 3;//未输入完全

	/**
	 * 请求前网络检测
	 * 
	 * @return true:执行请求
	 */
	public boolean onNetWorkReqStart();

	/**
	 * 请求失败的操作
	 * 
	 * @param errorType
	 * @param msg
	 */
	public void onNetWorkFail(int errorType,String msg);
	
	/**
	 * 数据返回成功，可以进行自己项目的相关操作
	 * 
	 * @param jsonObject
	 */
	public void onNetWorkResSuccess(T jsonObject);

}
