package com.lt.plugin;

/**
 * An activity run by a plugin; it asks for its permissions with requestCode.
 */
public class PluginActivity extends BaseActivity {
    public static int requestCode = d0.b_2.REQUEST_CODE;

    public void cancelAction() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
