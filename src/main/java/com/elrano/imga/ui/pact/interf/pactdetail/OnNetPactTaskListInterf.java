/*
 * Declares a boolean getting hook, a success callback with a PactTaskListResBean, and a failure
 * callback with a message string.
 */
package com.elrano.imga.ui.pact.interf.pactdetail;

import com.elrano.imga.ui.pact.bean.detail.resbean.PactTaskListResBean;

public interface OnNetPactTaskListInterf {
	public boolean onNetPactTaskListGetting();
	public void onNetPactTaskListSuccess(PactTaskListResBean pactTaskListResBean);
	public void onNetPactTaskListFailed(String message);
}
