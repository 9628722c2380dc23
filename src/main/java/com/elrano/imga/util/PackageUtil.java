/*
 * Reads this app's own version name from the package manager, returning an empty string if the
 * package lookup fails.
 */
package com.elrano.imga.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用包信息
 */
public class PackageUtil {
    private static PackageUtil instance;

    public static PackageUtil getInstance() {
        if (instance == null) {
            instance = new PackageUtil();
        }
        return instance;
    }

    /**
     * 版本名（versionName）
     */
    public String getVersion(Context context) {
        try {
            // Flags 0 asks only for the basic package info, which already includes versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
