/*
 * Adds nothing to ViewPager beyond the two constructors used by code and by XML inflation.
 */
package com.elrano.imga.ui.base.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 详情页的ViewPager
 */
public class SWViewPager extends ViewPager {

    public SWViewPager(Context context) {
        super(context);
    }

    public SWViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
