package com.lt.plugin;

/**
 * An activity that plugin requests such as a scan start from.
 */
public class PluginRequest extends BaseActivity {
}
