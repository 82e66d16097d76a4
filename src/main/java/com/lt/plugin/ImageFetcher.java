/*
 * Holds one URL; fetch opens it on a fresh thread and hands a WebResponse to the listener on that
 * thread. deliver moves a callback onto the main thread.
 */
package com.lt.plugin;

import android.os.Handler;
import android.os.Looper;

import http.ResponseListener;

import java.net.HttpURLConnection;
import java.net.URL;

import web.WebBody;
import web.WebResponse;

/**
 * Fetches a URL on a background thread and hands the response to a listener.
 */
public final class ImageFetcher {
    public interface FetchCallback {
        void onFailure(Exception error, Object data);
    }

    public interface ProgressListener {
        void onProgressUpdate(long loaded, long total);
    }

    public final String url;

    private ImageFetcher(String url) {
        this.url = url;
    }

    public static ImageFetcher of(String url) {
        return new ImageFetcher(url);
    }

    public void fetch(FetchCallback callback, ResponseListener listener) {
        new Thread(() -> {
            WebResponse response;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                int code = c.getResponseCode();
                // Codes of 400 and above carry no body, since HttpURLConnection's getInputStream
                // throws for them.
                response = new WebResponse(code, code < 400 ? new WebBody(c.getInputStream()) : null);
            } catch (Exception e) {
                // Any failure, such as a bad URL or no network, becomes code 0 with no body.
                response = new WebResponse(0, null);
            }
            // Runs on the background thread, so the listener must post any UI work.
            listener.handleResponse(response);
        }).start();
    }

    /** Calls the callback on the main thread. */
    public static void deliver(FetchCallback callback, Object data, Exception error) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(error, data));
    }
}
