package com.lt.plugin;

/**
 * An activity run by a plugin.
 */
public class PluginActivity extends BaseActivity {
    public void cancelAction() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
