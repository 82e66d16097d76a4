/*
 * Serves three WebView results, picked by kind, plus a page reload. Kind 0 receives the size of a
 * custom fullscreen view and shows it in a FullscreenDialog. Kind 2 forwards a Boolean to an
 * optional callback and then to PluginUtils.handleResult, and any other kind passes a string to a
 * ScriptBridge.Invoker. target, payload and callback change type with kind, and onReload uses them
 * as the activity, the URL and the headers.
 */
package app.browser.menu;

import android.content.Context;
import android.util.Size;
import android.view.View;
import android.webkit.WebChromeClient;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lt.app.WebActivity;
import com.lt.plugin.PluginUtils;
import com.lt.plugin.ResultCallback;

import app.task.MiscHelper;

import java.util.HashMap;

import js.JsCallback;
import model.PageElement;
import pages.FullscreenDialog;
import ui.RetryView;
import ui.ScriptBridge;

public final class WebViewCallback implements ResultCallback, RetryView.Listener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object callback;

    public WebViewCallback(Object target, Object payload, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        if (kind != 0) {
            if (kind != 2) {
                ((ScriptBridge.Invoker) target).invoke((String) result, (JsCallback) this.callback, ((PageElement) this.payload).needResult);
                return;
            }
            ResultCallback resultCallback = (ResultCallback) target;
            Context context = (Context) payload;
            MiscHelper miscHelper = (MiscHelper) callback;
            Boolean bool = (Boolean) result;
            if (resultCallback != null) {
                resultCallback.onResult(bool);
            }
            PluginUtils.handleResult(context, bool, miscHelper);
            return;
        }
        FullscreenChromeClient chromeClient = (FullscreenChromeClient) target;
        View view = (View) payload;
        WebChromeClient.CustomViewCallback customViewCallback = (WebChromeClient.CustomViewCallback) callback;
        Size size = (Size) result;
        // The dialog is portrait when the view is taller than wide. For example, 720 by 1280 gives
        // true, and a square view gives false.
        boolean portrait = size.getHeight() > size.getWidth();
        WebController controller = chromeClient.controller;
        FragmentActivity activity = controller.host.activity;
        // Without an activity nothing happens, and the custom view callback is not stored.
        if (activity != null) {
            FullscreenDialog dialog = new FullscreenDialog();
            controller.fullscreenDialog = dialog;
            dialog.portrait = portrait;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // The dialog is shown only when a fragment manager exists, but the dialog and the
            // custom view callback are stored either way.
            if (fragmentManager != null) {
                dialog.contentView = view;
                dialog.show(fragmentManager, "fullscreen");
            }
            chromeClient.customViewCallback = customViewCallback;
        }
    }

    @Override
    public void onReload() {
        WebActivity webActivity = (WebActivity) target;
        String url = (String) payload;
        HashMap headers = (HashMap) callback;
        // The same URL reloads the page. A different one is loaded through loadUrl so that the
        // headers map goes with the request.
        if (url.equals(webActivity.webView.getUrl())) {
            webActivity.webView.reload();
        } else {
            webActivity.webView.loadUrl(url, headers);
        }
    }
}
