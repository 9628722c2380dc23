/*
 * Info collection callbacks: a boolean-returning Getting check, success with an
 * InfoCollectionResBean, or failure with an error string.
 */
package com.elrano.imga.ui.task.interf.infocollection;

import com.elrano.imga.ui.task.bean.infocollection.resbean.InfoCollectionResBean;

public interface OnNetInfoColletionInterf {
    public void onNetInfoCollectionSuccess(InfoCollectionResBean resBean);
    public boolean onNetInfoColletionGetting();
    public void onNetInfoCollectionFailed(String err);
}
