/* Stand-in for UMeng's MobclickAgent: keeps the reported events in memory; nothing is uploaded. */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static final List<Object[]> events = new ArrayList<>();
    public static boolean catchUncaughtExceptions = true;
    public static PageMode pageMode = PageMode.MANUAL;

    public static void setCatchUncaughtExceptions(boolean enabled) { catchUncaughtExceptions = enabled; }

    public static void setPageCollectionMode(PageMode mode) { pageMode = mode; }

    /**
     * The context is ignored and the event is only stored, where UMeng's onEvent queues it for
     * sending.
     */
    public static void onEvent(Context context, String name) { events.add(new Object[] {name, null}); }

    public static void onEvent(Context context, String name, Map<String, String> map) { events.add(new Object[] {name, map}); }
}
