/*
 * Checks page loading in WebActivity. The home page loads at start, and a main-frame error adds a
 * RetryView as the container's last child. Opening another URL removes that view, and its button
 * reloads the web view and removes itself.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import java.util.Map;

import org.junit.Test;

import ui.RetryView;

public class PageLoadTest extends AppTestBase {
    /**
     * A main-frame GET for url with no redirect, no gesture and no headers, as the error callback
     * needs it.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    static void fail(WebActivity a, String url) {
        a.webView.getWebViewClient().onReceivedError(a.webView, request(url), new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "offline"; }
        });
    }

    @Test
    public void homeLoadsAndFailedPageReloadsFromRetryView() {
        WebActivity a = start();
        String home = App.getConfig().home;
        assertEquals(home, web(a).getLastLoadedUrl());
        assertTrue(a.webView.isShown());

        // Finishes the first load so that the following error comes after a completed page.
        web(a).performSuccessfulPageLoadClientCallbacks();
        fail(a, home);
        // The view that the error added last is kept so the test can check that the next
        // navigation removes it.
        View retry = a.container.getChildAt(a.container.getChildCount() - 1);
        a.openUrl("https://example.test/b", false);
        idle(0);
        assertTrue(a.container.indexOfChild(retry) < 0);

        fail(a, "https://example.test/b");
        View last = a.container.getChildAt(a.container.getChildCount() - 1);
        assertTrue(last instanceof RetryView);
        ((RetryView) last).button.performClick();
        // The retry button reloads once and takes its view out of the container.
        assertEquals(1, web(a).getReloadInvocations());
        assertTrue(a.container.indexOfChild(last) < 0);
    }
}
