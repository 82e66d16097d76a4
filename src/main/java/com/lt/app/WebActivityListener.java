/*
 * A single listener serves three callbacks for one WebActivity. A selected tab url is loaded on
 * the UI thread through WebLoadRunnable mode 2. A confirmed close marks the activity as closing
 * and finishes it. A back request makes the webView go back.
 */
package com.lt.app;

import menu.CloseHandler;
import com.lt.app.views.LTTabView;
import web.BrowserView;

public final class WebActivityListener implements LTTabView.TabSelectListener, CloseHandler.BackNavigationListener, BrowserView.WebViewNavigationListener {
    public final WebActivity activity;

    public WebActivityListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUrlSelected(String str) {
        int i = WebActivity.sFlag;
        activity.runOnUiThread(new WebLoadRunnable(this.activity, str, 2));
    }

    @Override
    public void onCloseRequested(boolean z) {
        if (z) {
            WebActivity webActivity = this.activity;
            // closing is set before finish(), so the activity can see the close was requested
            // here.
            webActivity.closing = true;
            webActivity.finish();
        } else {
            int i = WebActivity.sFlag;
        }
    }

    @Override
    public void onGoBack(Object obj, boolean z) {
        int i = WebActivity.sFlag;
        WebActivity webActivity = this.activity;
        // Back is skipped only when z is true and obj is Boolean false. A null or non-Boolean obj
        // still goes back.
        if (z && (obj instanceof Boolean) && !((Boolean) obj).booleanValue()) {
            return;
        }
        webActivity.webView.goBack();
    }
}
