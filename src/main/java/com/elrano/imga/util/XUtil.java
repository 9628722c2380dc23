/*
 * Lazily created singleton whose init hands the Application to the xUtils library through
 * x.Ext.init.
 */
package com.elrano.imga.util;

import android.app.Application;

import org.xutils.x;

public class XUtil {
    private static XUtil instance;


    public static XUtil getInstance() {
        if (instance == null) {
            instance = new XUtil();
        }
        return instance;
    }


    public void init(Application application) {
        x.Ext.init(application);
    }

}
