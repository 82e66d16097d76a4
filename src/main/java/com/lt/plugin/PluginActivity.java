package com.lt.plugin;

import androidx.core.app.ActivityCompat;

/**
 * An activity run by a plugin; it asks for its permissions with requestCode.
 */
public class PluginActivity extends BaseActivity {
    public static int requestCode = ActivityCompat.REQUEST_CODE;

    public void cancelAction() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
