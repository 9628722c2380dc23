package com.elrano.imga.ui.mine.interf;

import com.elrano.imga.ui.account.bean.dbbean.AccountBean;

/**
 * 用户基本信息界面
 */
public interface OnUIInfoInterf {
    /**
     * 加载用户信息
     */
    void onUIInfoLoading();

    /**
     * 没有用户信息
     */
    void onUIInfoNotLoad();

    /**
     * 用户信息加载完成
     */
    void onUIInfoLoaded(AccountBean accountBean);
}
