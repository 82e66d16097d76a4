package com.lt.plugin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Lets the user pick one file and hands its Uri (null on cancel) to the listener.
 */
public final class FilePicker {
    public static final int REQUEST_CODE = 3101;
    public final ValueListener<Uri> listener;

    public FilePicker(ValueListener<Uri> listener) {
        this.listener = listener;
    }

    public static Intent forMimeType(String mimeType) {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mimeType);
    }

    public void launch(BaseActivity activity, Intent intent) {
        activity.startForResult(intent, REQUEST_CODE, (requestCode, resultCode, data) ->
                listener.onValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null));
    }
}
