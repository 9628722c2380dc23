/*
 * Two-tab menu bar, inflated from item_switch_menu, that slides an indicator line under the tabs
 * as a ViewPager moves. init fills the view fields in both constructors, onMeasure stores the
 * screen width, and attachToViewPager adds a page listener that reads that width to place the
 * line. Callers wire tab clicks through setMenuOnClickListener and fill the two count TextViews
 * returned by the getters.
 */
package com.elrano.imga.ui.base.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.util.ScreenUtil;

/**
 * 工作计划完成菜单
 */
public class SwithMenu extends LinearLayout {
    /**
     * Ids of the two tab views that setMenuOnClickListener wires, so one shared listener can tell
     * them apart by getId().
     */
    public static final int VID_TASK_PLAN = R.id.tv_taskplan;
    public static final int VID_TASK_FINISHED = R.id.tv_taskfinished;
    ViewPager viewPager;
    private View lineView;
    private TextView planTaskNumTv;
    private TextView finishedTaskNumTv;

    private View planTaskTv;
    private View finishedTaskTv;

    /**
     * Screen width in pixels; 0 until the first measure pass, so the line does not move before
     * then.
     */
    int width = 0;

    public SwithMenu(Context context) {
        super(context);
        init(context, null);
    }

    public SwithMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int[] screenSize = ScreenUtil.getInstance().getScreenSize(getContext());
        width = screenSize[0];// 菜单平分屏幕宽度
    }

    /**
     * 绑定与之交互的ViewPager
     *
     * @param viewPager ViewPager控件
     */
    public void attachToViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only scrolling away from page 0 moves the line, by half the width times the
                // offset: on a 1080-pixel screen, offset 0.5 gives 270 pixels and a full move
                // gives 540.
                if (position == 0) {
                    lineView.setTranslationX(width * positionOffset / 2);
                }

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the full-width, wrapped-height params passed to addView
        // are the ones that apply.
        View menu = inflater.inflate(R.layout.item_switch_menu, null);
        addView(menu, params);

        // These lookups search this view's children, so they work only after the menu has been
        // added above.
        planTaskNumTv = (TextView) findViewById(R.id.tv_taskplannum);
        finishedTaskNumTv = (TextView) findViewById(R.id.tv_taskfinishednum);
        planTaskTv = findViewById(R.id.tv_taskplan);
        finishedTaskTv = findViewById(R.id.tv_taskfinished);

        lineView = findViewById(R.id.line);

    }

    public void setMenuOnClickListener(View.OnClickListener listener) {
        planTaskTv.setOnClickListener(listener);
        finishedTaskTv.setOnClickListener(listener);
    }

    public TextView getFinishedTaskNumTv() {
        return finishedTaskNumTv;
    }

    public TextView getPlanTaskNumTv() {
        return planTaskNumTv;
    }
}
