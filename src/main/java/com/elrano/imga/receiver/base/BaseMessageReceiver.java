/*
 * Broadcast receiver that only logs a fixed string through LogUtil.E for each broadcast, without
 * reading the intent.
 */
package com.elrano.imga.receiver.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrano.imga.util.LogUtil;

public class BaseMessageReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.E("basemessagereceiver");
    }
}
