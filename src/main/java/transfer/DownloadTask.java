/*
 * Streams a URL's body into a file on its own thread and hands the outcome to done on the UI
 * thread. run opens the connection, rejects HTTP status 400 and above, copies the body in 16 KiB
 * chunks while reporting the running total, and catches any failure as the error. done.onFailure
 * is called on success too, with a null error.
 */
package transfer;

import android.app.Activity;

import app.task.CallbackAdapter;

import com.lt.plugin.ImageFetcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a URL into a file on a background thread, reporting progress, then gives done the
 * error (null on success) and the file, or for kind 10 its path.
 */
public final class DownloadTask extends Thread {
    public final Activity activity;
    public final String url;
    public final File file;
    public final String callbackId;
    public final ImageFetcher.ProgressListener listener;
    public final ImageFetcher.FetchCallback done;
    public final int kind;

    public DownloadTask(Activity activity, String url, File file, String callbackId,
            ImageFetcher.ProgressListener listener, ImageFetcher.FetchCallback done, int kind) {
        this.activity = activity;
        this.url = url;
        this.file = file;
        this.callbackId = callbackId;
        this.listener = listener;
        this.done = done;
        this.kind = kind;
    }

    @Override
    public void run() {
        Exception error = null;
        CallbackAdapter progress = new CallbackAdapter(0, this);
        try {
            URLConnection c = new URL(url).openConnection();
            // The status is checked before the output stream opens, so an error status leaves the
            // file untouched.
            if (c instanceof HttpURLConnection && ((HttpURLConnection) c).getResponseCode() >= 400) {
                throw new java.io.IOException("HTTP " + ((HttpURLConnection) c).getResponseCode());
            }
            // This is -1 when the server sends no length, and it is passed on as the total
            // unchanged.
            long total = c.getContentLengthLong();
            long loaded = 0;
            try (InputStream in = c.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[16384];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    loaded += n;
                    progress.onProgressUpdate(loaded, total);
                }
            }
        } catch (Exception e) {
            error = e;
        }
        final Exception e = error;
        // Kind 10 gets the absolute path on success and null on failure; any other kind gets the
        // File itself, even when the download failed.
        activity.runOnUiThread(() -> done.onFailure(e, kind == 10 ? (e == null ? file.getAbsolutePath() : null) : file));
    }
}
