/*
 * Static helpers for the account: reading the stored name, clearing it from preferences and the
 * account database, and a full logout that finishes activities, opens the home screen, stops push
 * and then posts a logout request to the server.
 */
package com.elrano.imga.constant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.elrano.imga.application.SWApplication;
import com.elrano.imga.ui.account.bean.resbean.LoginResBean;
import com.elrano.imga.ui.account.interf.OnNetLoginInterf2;
import com.elrano.imga.ui.account.logic.LoginLogic2;
import com.elrano.imga.ui.home.activity.HomeActivity;
import com.elrano.imga.ui.mine.bean.reqbean.LoginOutReqBean;

import com.elrano.imga.sharepref.Sharepref;
import com.elrano.imga.ui.account.database.AccountDBDao;

/**
 * 方法封装
 * 
 */
public class MethodConstant {


	/**
	 * 根据context获取账号
	 * 
	 */
	public static String getAccount(Context context) {
		Sharepref sf = Sharepref.getInstance().init(context);
		return sf.getAccount();
	}

	/**
	 * 退出登陆时清空用户信息
	 * 
	 */
	public static void logOutAccout(Context context) {
		Sharepref sf = Sharepref.getInstance().init(context);
		sf.saveAccount("");
		AccountDBDao dao = new AccountDBDao(context);
		dao.removeAll();
	}

	/**
	 * 退出登录：关闭各界面、停止推送、打开首页，清空用户信息并通知服务器
	 * （修改密码成功后和“我的”界面的退出登录都走这里）
	 */
	public static void loginOut(Activity activity) {
		// Assumes the activity's Application is an SWApplication; any other class makes this cast
		// throw ClassCastException.
		SWApplication app = ((SWApplication) activity.getApplication());
		app.exit();
		Intent intent = new Intent(activity, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		JPushInterface.stopPush(activity);
		// finish会取消该界面的请求，所以退出请求在finish之后发出
		activity.finish();

		LoginLogic2 loginLogic2 = new LoginLogic2(activity);

		LoginOutReqBean loginOutReqBean = new LoginOutReqBean();
		// Both fields are read before logOutAccout overwrites the stored account with an empty
		// string at the next step; account abc gives id abcloginout.
		loginOutReqBean.setUsernameSch(getAccount(activity));
		loginOutReqBean.set_id(getAccount(activity) + "loginout");
		logOutAccout(activity);
		// No result handling: the user is already logged out locally whatever the server answers.
		loginLogic2.onLoginOutNetData(activity, loginOutReqBean, new OnNetLoginInterf2() {
			@Override
			public boolean onNetLogining() {
				return true;
			}

			@Override
			public void onNetLogined(LoginResBean loginResBean) {

			}

			@Override
			public void onNetNotLogin(int errorCode, String msg) {

			}
		});
	}
}
