/*
 * Request bean that adds one string field, idSch, to whatever BaseReqBean carries, with a plain
 * getter and setter.
 */
package com.elrano.imga.ui.task.bean.task.reqbean;

import com.elrano.imga.network.bean.req.BaseReqBean;

public class SetTaskDoingReqBean extends BaseReqBean {
	String idSch;

	public String getIdSch() {
		return idSch;
	}

	public void setIdSch(String idSch) {
		this.idSch = idSch;
	}
}
