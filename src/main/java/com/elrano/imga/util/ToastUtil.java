/*
 * Shows short toasts, including a fixed message after a successful submission.
 */
package com.elrano.imga.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具
 */
public class ToastUtil {
    private static ToastUtil instance;

    public static ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void show(Context context, String msg) {
        // Each call makes a new toast; earlier ones are not cancelled.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 提交成功提示
     */
    public void showSueess(Context context) {
        show(context, "提交成功");
    }
}
