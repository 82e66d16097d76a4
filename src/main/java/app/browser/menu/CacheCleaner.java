package app.browser.menu;

import android.webkit.WebView;

public final class CacheCleaner {
    public interface Listener {
        void onCacheCleared();
    }

    /** Clears the web view's cache, memory and disk, then tells the listener. */
    public static void clear(WebView webView, Listener listener) {
        webView.clearCache(true);
        listener.onCacheCleared();
    }
}
