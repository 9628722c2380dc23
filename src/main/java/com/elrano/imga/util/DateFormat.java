/*
 * Parses server time strings into Date and reformats them for display. Every public converter goes
 * through parse, which tries the three accepted patterns in order and keeps the first that
 * succeeds; null or unparseable input yields an empty string. Each call builds its own
 * SimpleDateFormat with the China locale, so no formatter is shared.
 */
package com.elrano.imga.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式转换：服务器时间为"yyyy-MM-dd HH:mm:ss"（也认"yyyy-MM-dd HH:mm"和"yyyy-MM-dd"），
 * 转不了的返回""
 */
public class DateFormat {
    private static final String[] SERVER_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static Date parse(String time) {
        if (time == null)
            return null;
        // Strict parsing rejects out-of-range fields such as month 13; a value with hours and
        // minutes but no seconds fails the first pattern and matches the second, and a bare date
        // matches only the third.
        for (String f : SERVER_FORMATS) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(f, Locale.CHINA);
                sdf.setLenient(false);
                return sdf.parse(time.trim());
            } catch (ParseException e) {
                // 试下一种
            }
        }
        return null;
    }

    private static String convent(String time, String pattern) {
        Date date = parse(time);
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 2016-05-12
     */
    public static String convent_YYYY_MM_DDStr(String time) {
        return convent(time, "yyyy-MM-dd");
    }

    /**
     * 2016-05-12，与getTodayYYYYMMDD、日期选择的格式相同
     */
    public static String convent_YYYYMMDDStr(String time) {
        return convent(time, "yyyy-MM-dd");
    }

    /**
     * 2016年05月12日
     */
    public static String convent_YYYYMMDD2Str(String time) {
        return convent(time, "yyyy年MM月dd日");
    }

    /**
     * 14:30
     */
    public static String convent_HHmm(String time) {
        return convent(time, "HH:mm");
    }

    /**
     * 几号，如"5"
     */
    public static String convent_DDStr(String time) {
        return convent(time, "d");
    }

    /**
     * 几月，如"5"
     */
    public static String convent_MMStr(String time) {
        return convent(time, "M");
    }

    /**
     * 相对今天：昨天/今天/明天，其他日子为MM-dd
     */
    public static String formatDateTime(String time) {
        Date date = parse(time);
        if (date == null)
            return "";
        // 两个日期都取零点再比天数
        long days = Math.round((midnight(date) - midnight(new Date())) / 86400000.0);
        if (days == 0) return "今天";
        if (days == 1) return "明天";
        if (days == -1) return "昨天";
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Start of the given day in the default time zone, as epoch milliseconds.
     */
    private static long midnight(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getTodayYYYYMMDD() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 今天，yyyy年MM月dd日
     */
    public static String getTodayYYYYMMDD2() {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date());
    }

    /**
     * 离某时间还有多久，如"1天2小时3分4秒"；已过或转不了时为""
     */
    public static String getTimeDistance(String time) {
        Date date = parse(time);
        if (date == null)
            return "";
        // Whole seconds remaining, truncated; with under one second left this is 0 and the result
        // is an empty string.
        long left = (date.getTime() - System.currentTimeMillis()) / 1000;
        if (left <= 0)
            return "";
        // Example: 93784 seconds gives 1 day, the 7384 left give 2 hours, the 184 left give 3
        // minutes and 4 seconds, so 1天2小时3分4秒. Leading zero units are dropped but inner ones kept:
        // 86405 seconds reads 1天0小时0分5秒.
        long day = left / 86400;
        long hour = left % 86400 / 3600;
        long minute = left % 3600 / 60;
        long second = left % 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) sb.append(day).append("天");
        if (day > 0 || hour > 0) sb.append(hour).append("小时");
        if (day > 0 || hour > 0 || minute > 0) sb.append(minute).append("分");
        sb.append(second).append("秒");
        return sb.toString();
    }
}
