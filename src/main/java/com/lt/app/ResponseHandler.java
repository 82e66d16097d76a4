package com.lt.app;

import android.graphics.Bitmap;

import app.browser.menu.SaveImageCallback;

/**
 * Hands a fetched image, or null on failure, to a SaveImageCallback.
 */
public final class ResponseHandler implements d5.g_2<Object> {
    public final SaveImageCallback callback;

    public ResponseHandler(SaveImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void ʻ(Exception error, Object value) {
        callback.onBitmapDecoded(value instanceof Bitmap ? (Bitmap) value : null);
    }
}
