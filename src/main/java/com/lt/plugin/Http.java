/*
 * Response callback types and a helper that passes text to them.
 */
package com.lt.plugin;

import okhttp3.Response;

public final class Http {
    public interface FetchCallback {
        void onResponse(Response response);
    }

    public interface ResponseHandler {
        void onComplete(Object result, boolean success);
    }

    /** Hands the text on to a callback that takes results. */
    public static void deliver(FetchCallback callback, String text, Exception error) {
        // Only callbacks that also implement ResponseHandler get the text; success is true just
        // when error is null and text is not.
        if (callback instanceof ResponseHandler) {
            ((ResponseHandler) callback).onComplete(text, error == null && text != null);
        }
    }
}
