/* Stand-in for the WeChat OpenSDK logger: writes to android.util.Log. */
package com.tencent.mm.opensdk.utils;

public final class Log {
    public static void e(String tag, String msg) { android.util.Log.e(tag, msg); }
}
