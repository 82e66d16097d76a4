/*
 * Base web chrome client: file chooser requests become an intent for the subclass, and fullscreen
 * requests go to the optional fullscreen handler.
 */
package chrome;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.browser.menu.FullscreenChromeClient;

/**
 * Chrome client that hands file choosing to showFileChooser and fullscreen views to its
 * FullscreenChromeClient.
 */
public abstract class BaseChromeClient extends WebChromeClient {
    public FullscreenChromeClient fullscreen;

    public abstract void showFileChooser(ValueCallback<Uri[]> uploadMsg, Intent intent, String[] fallbackTypes);

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        Intent intent = params.createIntent();
        // The capture flag rides on the intent so showFileChooser can read it under
        // k_is_capture_enabled.
        intent.putExtra("k_is_capture_enabled", params.isCaptureEnabled());
        showFileChooser(filePathCallback, intent, params.getAcceptTypes());
        // Returning true leaves filePathCallback with the subclass, which must answer it.
        return true;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (fullscreen != null) {
            fullscreen.show(view, callback);
        } else {
            // With no handler the view is refused at once, so the web view does not wait in
            // fullscreen.
            callback.onCustomViewHidden();
        }
    }

    @Override
    public void onHideCustomView() {
        if (fullscreen != null) {
            fullscreen.hide();
        }
    }
}
