// Stand-in for com.chanven.lib.cptr.PtrFrameLayout of the Ultra-Pull-To-Refresh fork by chanven,
// which no reachable registry serves. Written from its one caller (PactFragment): a FrameLayout
// around one content view. Pulling the content down at its top calls the handler's
// onRefreshBegin; pushing it up at its bottom, with load-more enabled, calls loadMore.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {
    private PtrDefaultHandler ptrHandler;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private float downY;
    private final int touchSlop;
    private final float trigger;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setPtrHandler(PtrDefaultHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown() {
        return ptrHandler != null && ptrHandler.checkCanDoRefresh(this, content(), null);
    }

    private boolean canPushUp() {
        View c = content();
        return loadMoreEnable && loadMoreListener != null && c != null && !c.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return (dy > touchSlop && canPullDown()) || (-dy > touchSlop && canPushUp());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            // Moves are taken but nothing is shifted or drawn in this stub, unlike the library's
            // layout, which drags its header and content with the finger during a pull.
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dy >= trigger && canPullDown())
                    ptrHandler.onRefreshBegin(this);
                else if (-dy >= trigger && canPushUp())
                    loadMoreListener.loadMore();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
