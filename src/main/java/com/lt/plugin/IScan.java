package com.lt.plugin;

import android.graphics.Bitmap;

public interface IScan {
    /** Starts a camera scan; a listener, when given, gets the text (or null) instead of the app. */
    void scan(ValueListener<String> listener);

    /** The text of the QR code in the bitmap, or null when there is none. */
    String decode(Bitmap bitmap);
}
