package com.lt.plugin;

import android.graphics.Bitmap;

public interface IScan {
    /** Starts a camera scan. */
    void scan();

    /** The text of the QR code in the bitmap, or null when there is none. */
    String decode(Bitmap bitmap);
}
