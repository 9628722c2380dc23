package com.elrano.imga.constant;

import android.content.Context;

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
}
