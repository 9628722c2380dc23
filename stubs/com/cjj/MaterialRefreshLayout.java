// Stand-in for com.cjj.MaterialRefreshLayout of the MaterialRefreshLayout library, which no
// reachable registry serves. Written from the app's callers: a FrameLayout around one content
// view; pulling the content down while it is at its top calls the listener's onRefresh, and
// finishRefresh()/finishRefreshLoadMore() end the refreshing state; pulling it up while it is at
// its bottom calls onRefreshLoadMore.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MaterialRefreshLayout extends FrameLayout {
    private MaterialRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private final float trigger;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void finishRefresh() {
        refreshing = false;
        moveContent(0);
    }

    public void finishRefreshLoadMore() {
        // a load-more keeps no state in this stand-in, so there is nothing to end
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveContent(float dy) {
        View c = content();
        if (c != null)
            c.setTranslationY(dy);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View c = content();
                if (!refreshing && c != null && (ev.getY() - downY > touchSlop && !c.canScrollVertically(-1)
                        || downY - ev.getY() > touchSlop && !c.canScrollVertically(1)))
                    dragging = true;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing)
                    moveContent(Math.max(0, Math.min(trigger * 1.5f, (ev.getY() - downY) / 2)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (!refreshing && ev.getActionMasked() == MotionEvent.ACTION_UP && (ev.getY() - downY) / 2 >= trigger) {
                    refreshing = true;
                    moveContent(trigger);
                    if (listener != null)
                        listener.onRefresh(this);
                } else if (!refreshing && ev.getActionMasked() == MotionEvent.ACTION_UP && (downY - ev.getY()) / 2 >= trigger) {
                    moveContent(0);
                    if (listener != null)
                        listener.onRefreshLoadMore(this);
                } else if (!refreshing) {
                    moveContent(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
