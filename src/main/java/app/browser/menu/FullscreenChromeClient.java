/*
 * Shows and hides a page's fullscreen view; the shared WebController's fullscreenDialog holds the
 * dialog on screen. show sizes the view, hands it on, then ties that dialog's dismissal to hide,
 * which dismisses it and tells the web view once.
 */
package app.browser.menu;

import android.util.Size;
import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Shows a page's fullscreen view, such as a video, in a FullscreenDialog, and hides it again.
 */
public final class FullscreenChromeClient {
    public final WebController controller;
    public WebChromeClient.CustomViewCallback customViewCallback;

    public FullscreenChromeClient(WebController controller) {
        this.controller = controller;
    }

    public void show(View view, WebChromeClient.CustomViewCallback callback) {
        // An unmeasured view reports 0, so the display size is used instead: a 0-wide view on a
        // 1080-pixel-wide display gives w = 1080.
        int w = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int h = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        new WebViewCallback(this, view, callback, 0).onResult(new Size(w, h));
        if (controller.fullscreenDialog != null && controller.fullscreenDialog.dialog != null) {
            // Runs later, from the looper: only the dialog still current is hidden.
            controller.fullscreenDialog.dialog.setOnDismissListener(d -> {
                if (controller.fullscreenDialog != null && controller.fullscreenDialog.dialog == d) hide();
            });
        }
    }

    public void hide() {
        if (controller.fullscreenDialog != null) {
            controller.fullscreenDialog.dismiss();
            // Clearing the field before the queued dismiss listener runs makes that listener's
            // check fail, so hide does not run twice.
            controller.fullscreenDialog = null;
        }
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }
}
