/*
 * Weather callbacks; HomeLogic2 sends a request only when onNetWeatherGetting returns true, then
 * reports success or failure.
 */
package com.elrano.imga.ui.home.interf;

import com.elrano.imga.ui.home.bean.resbean.WeatherResBean;

public interface OnNetWeatherInterf {
    boolean onNetWeatherGetting();
    void onNetWeatherSuccess(WeatherResBean weatherResBean);
    void onNetWeaterFailed(String errorMsg);
}
