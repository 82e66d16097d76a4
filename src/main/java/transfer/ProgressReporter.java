package transfer;

import android.app.Activity;

import com.lt.app.WebActivity;

import js.JsCallback;

/**
 * Sends a report to the page of a WebActivity, as the answer to callbackId.
 */
public final class ProgressReporter {
    public static void report(Activity activity, int code, String json, String callbackId, boolean keep) {
        if (callbackId != null && activity instanceof WebActivity) {
            new JsCallback(((WebActivity) activity).webView, callbackId).onResult(code, json);
        }
    }
}
