/*
 * Turns a picked image Uri into a bitmap and passes it, decoded or not, to AppUtils.scanBitmap
 * with the callback.
 */
package com.lt.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lt.plugin.BaseActivity;
import com.lt.plugin.ValueListener;

import java.io.InputStream;

/**
 * Scans the picked image for a QR code; the text, or null, goes to the callback.
 */
public final class ImagePickHandler implements ValueListener<Uri> {
    public final ValueListener<String> callback;
    public final int mode;
    public final BaseActivity activity;

    public ImagePickHandler(ValueListener<String> callback, int mode, BaseActivity activity) {
        // A null callback becomes a no-op, so the result can always be handed on.
        this.callback = callback != null ? callback : v -> { };
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onValue(Uri uri) {
        Bitmap bitmap = null;
        // A null Uri or a failed open or decode leaves bitmap null; it is still passed on, and the
        // failure is only printed.
        if (uri != null) {
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppUtils.scanBitmap(bitmap, callback);
    }
}
