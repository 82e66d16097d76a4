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
    public void onUrlSelected(String url) {
        activity.runOnUiThread(new WebLoadRunnable(this.activity, url, 2));
    }

    @Override
    public void onCloseRequested(boolean confirmed) {
        if (confirmed) {
            WebActivity webActivity = this.activity;
            // closing is set before finish(), so the activity can see the close was requested
            // here.
            webActivity.closing = true;
            webActivity.finish();
        }
    }

    @Override
    public void onGoBack(Object result, boolean checked) {
        // Back is skipped only when checked is true and result is Boolean false. A null or
        // non-Boolean result still goes back.
        if (checked && (result instanceof Boolean) && !((Boolean) result).booleanValue()) {
            return;
        }
        activity.webView.goBack();
    }
}
