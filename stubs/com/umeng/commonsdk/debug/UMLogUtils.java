/* Stand-in for UMeng's debug log helper: the url is used as given. */
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    public static String makeUrl(String url) { return url; }
}
