/*
 * Forwards the result of an activity started with request code 234 to a PresentCallback, reading
 * the "present_result" string extra. On that result it also clears itself from the activity, so
 * later results are not routed here.
 */
package com.lt.app;

import android.content.Intent;

import com.lt.plugin.BaseActivity;

import ui.PresentCallback;

public final class PresentResultListener implements BaseActivity.ActivityResultListener {
    public final PresentCallback callback;
    public final BaseActivity activity;

    public PresentResultListener(BaseActivity activity, PresentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, and the listener stays registered.
        if (requestCode == 234) {
            activity.resultListener = null;
            // A null Intent gives "". A present Intent without the extra gives null from
            // getStringExtra.
            final String result = data != null
                    ? data.getStringExtra("present_result") : "";
            callback.onResult(result);
        }
    }
}
