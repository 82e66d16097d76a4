package com.lt.plugin;

import java.io.File;

public interface FileCallback {
    /** The saved file, or null when saving failed. */
    void onSaved(File file);
}
