/*
 * Shows the time left before a departure time, or an expired label, refreshed about once a second.
 * setTime stores the time and starts a background thread that, while the volatile run flag holds,
 * posts setTimingText to the handler and then sleeps one second. Detaching clears the flag so the
 * loop ends after its current sleep; a later setTime sets the flag again and replaces a finished
 * thread before starting it.
 */
package com.elrano.imga.ui.base.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elrano.imga.util.DateFormat;

/**
 * 每1秒刷新一次的计时器
 */
public class TimingTextView extends TextView {
    String time = "";
    volatile boolean run = true;//是否执行线程的标识（主线程写，计时线程读）
    /**
     * Built on the constructing thread's looper, so the posted text updates run on that thread
     * rather than on the timer thread.
     */
    Handler handler = new Handler();
    Runnable timingRunnable = new Runnable() {

        @Override
        public void run() {

            while (run) {
                try {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {

                            setTimingText(time);
                        }
                    });
                    // An interrupt is only printed; the loop stops just when run is false.
                    Thread.sleep(1000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    Thread thread = new Thread(timingRunnable);

    public TimingTextView(Context context) {
        super(context);
        init(context, null);
    }

    public TimingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {


    }

    /**
     * 设置计时时间
     *
     * @param time
     */
    public void setTimingText(String time) {
        String info = DateFormat.getTimeDistance(time);
        // An empty distance means the departure time has passed.
        if (info.equals("")) {
            setText("已过期");
        } else {
            setText("离出发" + info);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        run = false;
    }

    public void setTime(String time) {
        this.time = time;
        run = true;
        /**
         * 已结束的线程不能再次启动，否则会抛出非法状态异常，所以结束后重新创建线程
         */
        if (thread.getState() == Thread.State.TERMINATED) {
            thread = new Thread(timingRunnable);
        }
        if (!thread.isAlive()) {
            thread.start();
        }

    }

}
