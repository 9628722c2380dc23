/*
 * Lenient number conversion for values of unknown type, plus date text for date picker results.
 */
package com.elrano.imga.util;

import java.util.Locale;

/**
 * 数字和日期的格式转换
 */
public class FormatUtil {
    private static FormatUtil instance;

    public static FormatUtil getInstance() {
        if (instance == null) {
            instance = new FormatUtil();
        }
        return instance;
    }

    /**
     * 转float，空或不是数字时为0
     */
    public float getFloat(Object o) {
        if (o == null)
            return 0;
        if (o instanceof Number)
            return ((Number) o).floatValue();
        try {
            return Float.parseFloat(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 转int（小数舍去），空或不是数字时为0
     */
    public int getInt(Object o) {
        // Examples: 3.9 as a Number gives 3; "12" parses directly; "12.7" fails parseInt and falls
        // back to getFloat, and the cast drops the fraction to 12, while "-2.5" becomes -2. null
        // or non-numeric text reaches getFloat and gives 0.
        if (o instanceof Number)
            return ((Number) o).intValue();
        if (o != null) {
            try {
                return Integer.parseInt(o.toString().trim());
            } catch (NumberFormatException e) {
                // 可能是小数，按float取
            }
        }
        return (int) getFloat(o);
    }

    /**
     * DatePicker的日期转yyyy-MM-dd，monthOfYear从0开始
     */
    public String getYYMMDD(int year, int monthOfYear, int day) {
        // Example: month index 4 becomes 05 and day 5 becomes 05; the US locale keeps the digits
        // ASCII whatever the device language.
        return String.format(Locale.US, "%04d-%02d-%02d", year, monthOfYear + 1, day);
    }
}
