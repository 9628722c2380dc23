/*
 * Declares a boolean getting hook, a success callback with a RecordResBean, and a failure callback
 * with a message.
 */
package com.elrano.imga.ui.pact.interf.pactdetail;

import com.elrano.imga.ui.pact.bean.detail.resbean.RecordResBean;

public interface OnNetRecordInterf {
	public boolean onNetRecordGetting();

	public void onNetRecordSuccess(RecordResBean recordResBean);

	public void onNetRecordFailed(String message);
}
