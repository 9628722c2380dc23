/*
 * Baidu location listener that also gets the LocationClient, so the implementer can stop locating.
 */
package com.elrano.imga.ui.base.interf;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 百度定位监听类，主要用户传回LocationClient对象用于停止定位服务
 */
public interface SWBDLocationListener extends BDLocationListener {
    void onLocalClient(LocationClient locationClient);
}
