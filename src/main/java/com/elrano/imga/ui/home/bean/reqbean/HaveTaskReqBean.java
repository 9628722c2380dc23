/*
 * Adds one string, usernameSch, to whatever BaseReqBean already carries, exposed through a plain
 * getter and setter.
 */
package com.elrano.imga.ui.home.bean.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

/**
 * 
 * 是否有任务
 */
public class HaveTaskReqBean extends BaseReqBean {
	
	/**
	 * 用户名
	 */
	String usernameSch;


	public String getUsernameSch() {
		return usernameSch;
	}

	public void setUsernameSch(String usernameSch) {
		this.usernameSch = usernameSch;
	}
}
