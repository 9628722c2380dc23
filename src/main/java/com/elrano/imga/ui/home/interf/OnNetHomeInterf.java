/*
 * Index-load callbacks: a boolean start check, then success with HomeResBean or failure with a
 * message.
 */
package com.elrano.imga.ui.home.interf;

import com.elrano.imga.ui.home.bean.resbean.HomeResBean;

public interface OnNetHomeInterf {
    void onNetLoadSuccess(HomeResBean homeResBean);
    boolean onNetLoading();
    void onNetLoadFailed(String errorMsg);
}
