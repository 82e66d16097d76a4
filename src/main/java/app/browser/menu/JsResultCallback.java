/*
 * Handles the value a WebView returns from evaluateJavascript, in one of two ways chosen by kind.
 * Kind 0 takes the JSON from the long-press lookup script, merges it with the values already known
 * and opens the long-press menu. Any other kind schedules a SaveFileTask. The types of owner,
 * first, second and third change with kind.
 */
package app.browser.menu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.lt.plugin.FileCallback;
import com.lt.plugin.SaveFileTask;

import java.io.File;

import org.json.JSONObject;

import web.BrowserView;

public final class JsResultCallback implements ValueCallback {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    public JsResultCallback(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        if (kind != 0) {
            // The task runs 1200 ms later on the main looper, and the script's value is not used.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new SaveFileTask((BrowserView) this.owner, (Context) this.first, (File) this.second, (FileCallback) this.third), 1200L);
            return;
        }

        // For kind 0, first is the known image src, second the title and third the link URL, in
        // the order LongPressHandler passes them.
        LongPressContext.LongPressHandler longPressHandler = (LongPressContext.LongPressHandler) this.owner;
        String knownSrc = (String) this.first;
        String knownTitle = (String) this.second;
        String src;
        String title;
        String result = (String) value;
        // Known values win: the JSON fields i and t fill only an empty src or title. An empty
        // result or a parse error keeps the values as passed. For example, an empty src with a
        // title set takes the image from i and keeps the title.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                String foundSrc = json.optString("i");
                String foundTitle = json.optString("t");
                if (TextUtils.isEmpty(knownSrc)) {
                    src = foundSrc;
                } else {
                    src = knownSrc;
                }
                if (TextUtils.isEmpty(knownTitle)) {
                    title = foundTitle;
                } else {
                    title = knownTitle;
                }
            } catch (Exception e) {
                e.printStackTrace();
                title = knownTitle;
                src = knownSrc;
            }
        } else {
            title = knownTitle;
            src = knownSrc;
        }
        // The link URL is always third and is never taken from the JSON.
        LongPressContext.showMenu(longPressHandler.owner, (String) this.third, src, title);
    }
}
