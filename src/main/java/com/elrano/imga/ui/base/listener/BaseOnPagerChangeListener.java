/*
 * Each callback has an empty body, so an anonymous subclass that overrides only onPageSelected
 * compiles without stubbing the other two.
 */
package com.elrano.imga.ui.base.listener;

import android.support.v4.view.ViewPager;

/**
 * 页面切换监听，子类只重写需要的方法
 */
public class BaseOnPagerChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
