/*
 * Contract for screens that build their title bar and set its text.
 */
package com.elrano.imga.ui.base.interf.uiinterf;

/**
 * BaseUIViewInterf
 */
public interface BaseUIViewInterf {
    void setTitleView();

    void setTitleStr(String title);
}
