/*
 * Turns a page's save request into a DownloadTask that writes to a file named after the URL.
 * create takes the URL from either parameter type and guesses the name; start picks the folder,
 * and picks the task's kind by the name's extension. onResult shows the outcome of a non-APK
 * download.
 */
package ui;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import app.task.CallbackAdapter;

import com.fj139.R;
import com.lt.app.UrlOpener;
import com.lt.app.WebActivity;
import com.lt.plugin.DownloadCallback;

import java.io.File;

import transfer.DownloadSession;
import transfer.DownloadTask;
import web.BrowserView;

/**
 * Downloads a URL into the app's downloads folder. An APK is installed when it arrives; other files
 * are reported with a toast. With a callback id the page gets the progress.
 */
public final class SaveTask implements DownloadCallback {
    public static final class SaveImageParams {
        public String url;
        public String title;
    }

    public static final class SaveUrlParams {
        public String url;
        public int mode;
    }

    public final BrowserView webView;
    public final String url;
    public final String name;
    public final String callbackId;

    public SaveTask(BrowserView webView, String url, String name, String callbackId) {
        this.webView = webView;
        this.url = url;
        this.name = name;
        this.callbackId = callbackId;
    }

    /** The task, or null when there is no URL. */
    public static SaveTask create(BrowserView webView, Object params, String callbackId) {
        // Any params that is not a SaveImageParams is cast to SaveUrlParams, so callers must pass
        // one of the two.
        String url = params instanceof SaveImageParams ? ((SaveImageParams) params).url : ((SaveUrlParams) params).url;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return new SaveTask(webView, url, URLUtil.guessFileName(url, null, null), callbackId);
    }

    public void start(int mode) {
        Activity activity = (Activity) webView.getContext();
        // This is null when shared storage is unavailable; the file then goes to internal storage.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir != null ? dir : activity.getFilesDir(), name);
        file.getParentFile().mkdirs();
        // Lower-casing sends a name like SETUP.APK down the install path too.
        if (name.toLowerCase().endsWith(".apk")) {
            // The activity must be a WebActivity, since its controller is taken here.
            DownloadSession session = new DownloadSession(activity, ((WebActivity) activity).controller,
                    UrlOpener.loadingDialog(webView.getViewEx(), 0));
            new DownloadTask(activity, url, file, callbackId, null, new CallbackAdapter(0, session), 0).start();
        } else {
            // Kind 10 makes DownloadTask deliver the absolute path, or null on failure, instead of
            // the File.
            new DownloadTask(activity, url, file, callbackId, null, new CallbackAdapter(10, this), 10).start();
        }
    }

    @Override
    public void onResult(String path, Exception error) {
        if (error == null && path != null) {
            Toast.makeText(webView.getContext(), path, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(webView.getContext(), R.string.down_file_fail, Toast.LENGTH_LONG).show();
        }
    }
}
