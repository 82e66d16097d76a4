package com.lt.app;

import android.graphics.Bitmap;

import app.browser.menu.SaveImageCallback;

import async.future.FutureCallback;

/**
 * Hands a fetched image, or null on failure, to a SaveImageCallback.
 */
public final class ResponseHandler implements FutureCallback<Object> {
    public final SaveImageCallback callback;

    public ResponseHandler(SaveImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted(Exception error, Object value) {
        callback.onBitmapDecoded(value instanceof Bitmap ? (Bitmap) value : null);
    }
}
