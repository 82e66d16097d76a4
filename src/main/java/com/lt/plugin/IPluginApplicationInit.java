package com.lt.plugin;

import android.app.Application;

/**
 * A plugin that must be set up when the application starts.
 */
public interface IPluginApplicationInit {
    void init(Application application);
}
