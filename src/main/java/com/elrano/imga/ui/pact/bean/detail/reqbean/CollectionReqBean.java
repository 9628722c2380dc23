/*
 * Adds one nullable Integer, constractIdSch, to the fields of BaseReqBean, with a plain getter and
 * setter.
 */
package com.elrano.imga.ui.pact.bean.detail.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

public class CollectionReqBean extends BaseReqBean {
	Integer constractIdSch;
	public Integer getConstractIdSch() {
		return constractIdSch;
	}
	public void setConstractIdSch(Integer constractIdSch) {
		this.constractIdSch = constractIdSch;
	}
	
}
