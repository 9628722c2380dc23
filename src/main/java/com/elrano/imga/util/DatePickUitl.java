/*
 * Opens a date picker dialog preset to the current date; the chosen date goes to the caller's
 * listener.
 */
package com.elrano.imga.util;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * 日期选择框，默认今天
 */
public class DatePickUitl {
    private static DatePickUitl instance;

    public static DatePickUitl getInstance() {
        if (instance == null) {
            instance = new DatePickUitl();
        }
        return instance;
    }

    public void showDatePickDialog(Context context, DatePickerDialog.OnDateSetListener listener) {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, as the dialog expects; the listener gets a zero-based
        // month back, which FormatUtil.getYYMMDD shifts by one.
        new DatePickerDialog(context, listener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
