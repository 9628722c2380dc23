/*
 * Process-wide uncaught exception handler. It writes the time, thread name and stack trace through
 * FileUtil, then passes the crash to whichever handler was installed before it. init must run
 * before any crash is captured; getInstance creates the single instance lazily.
 */
package com.elrano.imga.exception.exception;

import android.content.Context;

import com.elrano.imga.util.FileUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常处理：把堆栈写进bug文件，再交给原来的处理者
 */
public class CrashHander implements Thread.UncaughtExceptionHandler {
    private static CrashHander instance;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHander getInstance() {
        if (instance == null) {
            instance = new CrashHander();
        }
        return instance;
    }

    public void init(Context context) {
        // 每个界面创建都会调，只接管一次，免得把自己当成原处理者
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            // Remembers the earlier handler so the crash still reaches it after the log is
            // written.
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            pw.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + " " + thread.getName());
            ex.printStackTrace(pw);
            pw.flush();
            FileUtil.getInstance().saveToFile(sw.toString());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Null when no handler existed before init; the exception then goes no further.
        if (defaultHandler != null)
            defaultHandler.uncaughtException(thread, ex);
    }
}
