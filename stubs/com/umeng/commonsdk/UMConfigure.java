/* Stand-in for UMeng's UMConfigure: records the key, channel and settings in memory; nothing is uploaded. */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey, channel;
    public static boolean initialized, logEnabled;

    public static void preInit(Context context, String key, String ch) { appKey = key; channel = ch; }

    public static void init(Context context, String key, String ch, int deviceType, String pushSecret) {
        appKey = key;
        channel = ch;
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) { logEnabled = enabled; }
}
