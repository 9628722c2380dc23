// Stand-in for the JPush (极光推送) Android SDK, which no reachable registry serves.
// Written from the app's calls only. There is no push service here: a pushed message reaches the
// app as a broadcast with the action and extra names below, sent to MessageReceiver.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** A stable registration id for this install, derived from the package name. */
    public static String getRegistrationID(Context context) {
        // Real JPush returns the id its server issued; this stub derives one.
        return "rid-" + context.getPackageName();
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }
}
