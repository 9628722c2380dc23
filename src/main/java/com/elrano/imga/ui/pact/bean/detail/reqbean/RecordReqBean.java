/*
 * Adds one nullable Integer, reqBean, to BaseReqBean, with a plain getter and setter.
 */
package com.elrano.imga.ui.pact.bean.detail.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

public class RecordReqBean extends BaseReqBean {
	private Integer reqBean;

	public Integer getReqBean() {
		return reqBean;
	}

	public void setReqBean(Integer reqBean) {
		this.reqBean = reqBean;
	}
	
}
