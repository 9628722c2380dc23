/*
 * Callback interface fired once a network load has finished.
 */
package com.elrano.imga.ui.base.interf;

public interface OnNetFinishInterf {

    /**
     * 当网络加载完成
     */
    void onNetFinish();
}
