package com.lt.plugin;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context a plugin action runs in.
 */
public class PluginContext extends ContextWrapper {
    public PluginContext(Context base) {
        super(base);
    }
}
