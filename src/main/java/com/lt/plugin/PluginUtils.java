/*
 * Helpers for plugin code: checking that an activity can still show things, and toasting a
 * resolved message when a call's result is not true.
 */
package com.lt.plugin;

import android.app.Activity;
import android.content.Context;

import com.fj139.R;

public final class PluginUtils {
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Tells the user when a plugin call did not succeed. */
    public static void handleResult(Context context, Boolean result, ResourceResolver resolver) {
        // A null result also counts as failure and toasts, while a null resolver shows nothing.
        if (!Boolean.TRUE.equals(result) && resolver != null) {
            Tools.toast(context, String.valueOf(resolver.resolveResource(R.string.m_n)));
        }
    }
}
