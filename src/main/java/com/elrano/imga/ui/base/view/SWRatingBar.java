/*
 * Draws five grey stars and fills them in gold up to a fractional score; when clickable, a touch
 * picks a whole score. setStar clamps the value and redraws. onDraw rebuilds one shared Path for
 * each star through buildStar. onTouchEvent maps the touch x to a star and calls setStar.
 */
package com.elrano.imga.ui.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分条：显示分数，可点击时按点到的星选分
 */
public class SWRatingBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFB400;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private float star = 0;
    private boolean mClickable = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SWRatingBar(Context context) {
        super(context);
    }

    public SWRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmClickable(boolean mClickable) {
        this.mClickable = mClickable;
    }

    /**
     * 设置星数（0-5，可带小数）
     */
    public void setStar(float star) {
        // Clamps to 0..5: 7 becomes 5, -1 becomes 0, and 3.5 stays 3.5.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    /**
     * 选中的星数
     */
    public int getSelectStart() {
        // Rounds half up: 2.5 gives 3 and 2.4 gives 2.
        return Math.round(star);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 默认每颗星20dp
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Star size follows the resolved height, so a 30px height with no padding asks for a 150px
        // width.
        int starSize = height - getPaddingTop() - getPaddingBottom();
        int width = resolveSize(starSize * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STAR_COUNT;
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            buildStar(cx, cy, size * 0.45f);
            paint.setColor(COLOR_OFF);
            canvas.drawPath(path, paint);
            // 亮的部分，按小数裁剪
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                canvas.save();
                // The clip box is size wide and starts at cx - size/2, so fill 0.5 lights exactly
                // the left half of the symmetric star.
                canvas.clipRect(cx - size / 2, 0, cx - size / 2 + size * fill, getHeight());
                paint.setColor(COLOR_ON);
                canvas.drawPath(path, paint);
                // Removes the clip so the next star's grey outline is drawn whole.
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        path.reset();
        // Ten points 36 degrees apart, starting straight up and alternating between outer radius r
        // and inner radius 0.4r.
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 5 * k - Math.PI / 2;
            float rr = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (rr * Math.cos(a));
            float y = cy + (float) (rr * Math.sin(a));
            if (k == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable)
            return super.onTouchEvent(event);
        int action = event.getAction();
        // Down, move and up all set the score, so dragging updates it live; returning true keeps
        // the rest of the gesture coming here.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STAR_COUNT;
            if (cell > 0) {
                // 点到第几颗星就是几分，至少1分
                int s = (int) ((event.getX() - getPaddingLeft()) / cell) + 1;
                setStar(Math.max(1, Math.min(STAR_COUNT, s)));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
