/*
 * Starts a location request whose results, including address details, go to the given listener.
 */
package com.elrano.imga.util;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elrano.imga.ui.base.interf.SWBDLocationListener;

/**
 * 百度定位工具
 */
public class LocationUitil {
    private static LocationUitil instance;

    public static LocationUitil getInstance() {
        if (instance == null) {
            instance = new LocationUitil();
        }
        return instance;
    }

    /**
     * 开始定位，结果回调给 listener，LocationClient 交给 listener 用于停止定位
     */
    public void getLocationInfo(Context context, SWBDLocationListener listener) {
        // A new client is made on each call; the application context keeps it from holding on to
        // an activity.
        LocationClient locationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);   //需要地址信息（城市、省份）
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(listener);
        // The listener receives the client before start, so it already holds the client when the
        // first result arrives and can stop it.
        listener.onLocalClient(locationClient);
        locationClient.start();
    }
}
