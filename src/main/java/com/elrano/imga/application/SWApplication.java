/*
 * Application subclass that sets up utilities, push, the Volley queue and logging at start, and
 * keeps a list of activities that exit() finishes one by one.
 */
package com.elrano.imga.application;

import android.app.Activity;
import android.app.Application;

import com.elrano.imga.network.NetWork2;
import com.elrano.imga.test.Test;
import com.elrano.imga.util.JPushUtil;
import com.elrano.imga.util.LogUtil;
import com.elrano.imga.util.XUtil;

import java.util.ArrayList;

public class SWApplication extends Application{
	ArrayList<Activity> activities=new ArrayList<Activity>();
	@Override
	public void onCreate() {
		super.onCreate();
		XUtil.getInstance().init(this);
		JPushUtil.getInstance().initJPush(this);	//极光推送
		// Creates the shared request queue from this application, so later getInstance calls reuse
		// it whatever context they pass.
		NetWork2.getInstance(this);				//网络加载
		
		LogUtil.init();
		new Test(this);
	}
	
	/**
	 * 退出App
	 */
	public void exit(){
		for(int i=0;i<activities.size();i++){
			activities.get(i).finish();
		}
	}
	
	public ArrayList<Activity> getActivities(){
		return activities;
	}
}
