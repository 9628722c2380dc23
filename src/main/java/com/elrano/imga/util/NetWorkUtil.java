/*
 * Reports whether the device has an active, connected network; a missing connectivity service also
 * counts as no network.
 */
package com.elrano.imga.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetWorkUtil {
    private static NetWorkUtil instance;

    public static NetWorkUtil getInstance() {
        if (instance == null) {
            instance = new NetWorkUtil();
        }
        return instance;
    }

    /**
     * 当前网络是否可用
     */
    public boolean getNetisAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // False both when no network is active and when the active one is still connecting or has
        // dropped.
        return info != null && info.isConnected();
    }
}
