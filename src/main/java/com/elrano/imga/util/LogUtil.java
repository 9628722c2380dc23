/*
 * Error logging that stays silent until init is called; the one-argument form uses the fixed tag.
 */
package com.elrano.imga.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {
    private static final String TAG = "imga";
    private static boolean isDebug = false;

    /**
     * 打开日志输出
     */
    public static void init() {
        isDebug = true;
    }

    public static void E(String msg) {
        E(TAG, msg);
    }

    public static void E(String tag, String msg) {
        if (isDebug) {
            // getStr turns a null message into an empty string.
            Log.e(tag, StringUtil.getStr(msg));
        }
    }
}
