/*
 * Renders the browser view into an ARGB bitmap, writes it as a full-quality PNG to the given file,
 * and reports the outcome through the callback.
 */
package com.lt.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.File;
import java.io.FileOutputStream;

import web.BrowserView;

/**
 * Draws the web view into a PNG file and reports the file.
 */
public final class SaveFileTask implements Runnable {
    public final BrowserView webView;
    public final Context context;
    public final File file;
    public final FileCallback callback;

    public SaveFileTask(BrowserView webView, Context context, File file, FileCallback callback) {
        this.webView = webView;
        this.context = context;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        File saved = null;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Both sizes are raised to at least 1 because createBitmap rejects a zero width or
            // height, which a view that has not been laid out reports.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, webView.getWidth()), Math.max(1, webView.getHeight()), Bitmap.Config.ARGB_8888);
            webView.draw(new Canvas(bitmap));
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                saved = file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback is reached on every path: it gets the file only when compression succeeded,
        // and null when compression failed or opening or writing the file threw.
        callback.onSaved(saved);
    }
}
