package com.lt.plugin;

public interface DownloadCallback {
    /** The saved path, or the error. */
    void onResult(String path, Exception error);
}
