/*
 * String helpers: null-aware conversion for display and lookup of string resources.
 */
package com.elrano.imga.util;

import android.content.Context;

/**
 * 字符串工具
 */
public class StringUtil {
    private static StringUtil instance;

    public static StringUtil getInstance() {
        if (instance == null) {
            instance = new StringUtil();
        }
        return instance;
    }

    /**
     * 转为显示用字符串，null 返回 ""
     */
    public static String getStr(Object obj) {
        // Example: 12 gives "12", and null gives an empty string rather than "null".
        return obj == null ? "" : String.valueOf(obj);
    }

    public String getStringRes(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
