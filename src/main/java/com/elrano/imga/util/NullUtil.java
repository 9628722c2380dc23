/*
 * Null and empty checks; isStrEmpty treats only null and "" as empty, not whitespace.
 */
package com.elrano.imga.util;

public class NullUtil {

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isStrEmpty(String s) {
        return s == null || "".equals(s);
    }

}
