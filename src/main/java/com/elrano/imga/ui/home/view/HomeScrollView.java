/*
 * Plain ScrollView subclass with only the two standard constructors and no overrides, so it
 * scrolls exactly like ScrollView.
 */
package com.elrano.imga.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 首页的纵向滚动容器
 */
public class HomeScrollView extends ScrollView {

    public HomeScrollView(Context context) {
        super(context);
    }

    public HomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
