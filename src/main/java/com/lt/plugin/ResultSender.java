package com.lt.plugin;

public final class ResultSender {
    /**
     * Answers the callback with the code and data; keep tells a page callback to stay registered.
     */
    public static void send(int code, String data, ResultCallback callback, boolean keep) {
        if (callback != null) {
            callback.onResult(code, data);
        }
    }
}
