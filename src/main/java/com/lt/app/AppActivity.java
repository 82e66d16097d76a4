package com.lt.app;

import com.lt.plugin.PluginRequest;
import com.lt.plugin.SuccessCallback;

/**
 * Activity base of the app's pages. It gets the page's answer to a menu scan: unless the page
 * answers "true", having scanned itself, the app starts the scan.
 */
public class AppActivity extends PluginRequest implements SuccessCallback {
    @Override
    public void onSuccess(Object value) {
        if (!"true".equals(value)) {
            AppUtils.startScan(this, null, null);
        }
    }
}
