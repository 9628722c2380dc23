/*
 * Hands an address to whatever installed app handles geo: URIs, or shows a toast when none does.
 */
package com.elrano.imga.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 把地址交给地图应用
 */
public class BDMapUtil {
    private static BDMapUtil instance;

    public static BDMapUtil getInstance() {
        if (instance == null) {
            instance = new BDMapUtil();
        }
        return instance;
    }

    public void goTo(Context context, String address) {
        // Coordinates 0,0 with a q query make the map app search for the text; Uri.encode
        // percent-encodes spaces and non-ASCII characters.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
        // NEW_TASK lets a non-activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.getInstance().show(context, "没有找到地图应用");
        }
    }
}
