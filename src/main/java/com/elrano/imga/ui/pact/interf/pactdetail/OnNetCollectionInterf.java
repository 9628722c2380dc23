/*
 * Declares a boolean getting hook, a success callback with a CollectionResBean, and a failure
 * callback with a message.
 */
package com.elrano.imga.ui.pact.interf.pactdetail;

import com.elrano.imga.ui.pact.bean.detail.resbean.CollectionResBean;

public interface OnNetCollectionInterf {
	public boolean onNetCollectionGetting();
	public void onNetCollectionSuccess(CollectionResBean collectionResBean);
	public void onNetCollectionFailed(String message);
}
