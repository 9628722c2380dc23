/*
 * Lazily created singleton that starts the JPush SDK: initJPush switches on the SDK's debug mode
 * and then initializes it with the given context.
 */
package com.elrano.imga.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushUtil {

    private static JPushUtil instance;


    public static JPushUtil getInstance() {
        if (instance == null) {
            instance = new JPushUtil();
        }
        return instance;
    }

    /**
     * 初始化jpush
     * @param context
     */
    public void initJPush(Context context){
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);

    }
}
