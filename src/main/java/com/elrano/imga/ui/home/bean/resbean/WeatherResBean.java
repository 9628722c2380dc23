/*
 * Weather response whose result is a JSON array mapped to a List of Result, each holding
 * temperature and weather as plain strings.
 */
package com.elrano.imga.ui.home.bean.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import java.io.Serializable;
import java.util.List;

/**
 * 天气查询结果（result 第一项为当天天气）
 */
public class WeatherResBean extends BaseResBean {
    /**
     * Callers reading the first entry must handle a null or empty list, since nothing here
     * guarantees one.
     */
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private String temperature; //温度
        private String weather; //天气

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }
    }
}
