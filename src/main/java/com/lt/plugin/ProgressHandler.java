package com.lt.plugin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands "load" and "total" of a progress message to a listener on the main thread.
 */
public class ProgressHandler extends Handler {
    public final ImageFetcher.ProgressListener listener;

    public ProgressHandler(ImageFetcher.ProgressListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        listener.onProgressUpdate(msg.getData().getLong("load"), msg.getData().getLong("total"));
    }
}
