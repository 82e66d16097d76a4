package com.lt.app;

import android.graphics.Bitmap;

import com.lt.plugin.IScan;
import com.lt.plugin.PluginManager;

/** A Scan plugin for tests: decode gives text, scan() is counted. */
public class FakeScan implements IScan {
    final String text;
    int scans;

    FakeScan(String text) {
        this.text = text;
        PluginManager.plugins.put("Scan", this);
    }

    public void scan() {
        scans++;
    }

    public String decode(Bitmap bitmap) {
        return text;
    }
}
