/*
 * Builds the browser page in code: a drawer layout around a vertical column whose container holds
 * the page fragment, with an optional tab row below. onCreate wires the web view's clients, script
 * bridge, downloads, drawer and system bars, then loads the first URL. Back closes the drawer,
 * pops a fragment, steps back in web history, asks the page, and only then leaves; load errors
 * show a retry view that the next page start removes.
 */
package com.lt.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManagerImpl;

import app.browser.menu.ActionDispatcher;
import app.browser.menu.DrawerNavigation;
import app.browser.menu.FileChooserClient;
import app.browser.menu.FullscreenChromeClient;
import app.browser.menu.LongPressContext;
import app.browser.menu.WebController;
import app.browser.menu.WebViewCallback;

import com.fj139.R;
import com.lt.app.views.LTTabView;
import com.lt.plugin.ActivityHolder;
import com.lt.plugin.Tools;

import java.util.HashMap;

import model.AppConfig;
import pages.WebFragment;
import ui.LoadingDialog;
import ui.PresentCallback;
import ui.RetryView;
import ui.SaveTask;
import ui.ScriptBridge;
import ui.SystemBars;
import web.BrowserView;

/**
 * The browser page: a drawer layout holding the page fragment with its web view, the drawer menu
 * and the tabs from the settings. It loads the "url" extra, or the home page.
 */
public class WebActivity extends AppActivity {
    public boolean closing;
    public BrowserView webView;
    public WebController controller;
    public DrawerNavigation drawer;
    public WebFragment page;
    public WebActivityListener listener;
    public FrameLayout container;
    public RetryView retryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig config = App.getConfig();
        DrawerLayout root = new DrawerLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        container = new FrameLayout(this);
        container.setId(R.id.container);
        // Width match-parent and height 0 with weight 1: the container takes all height left after
        // the tab row.
        column.addView(container, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(column, new ViewGroup.LayoutParams(-1, -1));
        setContentView(root);

        webView = new BrowserView(this);
        listener = new WebActivityListener(this);
        controller = new WebController(new ActivityHolder(this), config);
        page = new WebFragment(webView, listener);
        page.confirmExit = config.hasFlag(1);
        BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
        transaction.doAddOp(R.id.container, page, "web", 1);
        transaction.commitInternal(true);

        ProgressBar progress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        FileChooserClient chrome = new FileChooserClient(controller, progress, new LoadingDialog(this), new AlphaAnimation(1, 0));
        chrome.fullscreen = new FullscreenChromeClient(controller);
        webView.setWebChromeClient(chrome);
        webView.setWebViewClient(new PageClient());
        // The bridge is reachable from page scripts as LTApp.
        webView.addJavascriptInterface(new ScriptBridge(webView, this), "LTApp");
        webView.setDownloadListener((url, userAgent, disposition, mimeType, length) ->
                new SaveTask(webView, url, URLUtil.guessFileName(url, disposition, mimeType), "download").start(-1));
        new LongPressContext(webView, config.longPressBase, config.longPressExtra, config);
        if (config.drawer != null) {
            drawer = new DrawerNavigation(root, webView, config.drawer);
            drawer.homeUrl = config.home;
            if (config.drawer.isEnabled(0)) {
                // With drawer option 0 on, a tap on the header goes to the drawer.
                drawer.navView.getHeaderView(0).setOnClickListener(drawer);
            }
        }
        if (!config.tabs.isEmpty()) {
            // Added after the container, so the tabs sit below the page.
            column.addView(new LTTabView(this, config.tabs, listener));
        }
        SystemBars bars = new SystemBars(this);
        bars.config.statusBar.visible = !config.hasFlag(2);
        // Settings flags 2 and 3 hide the status bar and the navigation bar.
        bars.config.navigationBar.visible = !config.hasFlag(3);
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new ActionDispatcher(0, bars));

        String url = getIntent().getStringExtra("url");
        // A missing or empty url extra falls back to the home page; the first load always stays in
        // this page.
        openUrl(TextUtils.isEmpty(url) ? config.home : url, false);
    }

    /** Loads the URL here, or with newWindow in a new page. */
    public void openUrl(String url, boolean newWindow) {
        if (newWindow) {
            // A new window is another WebActivity started with the URL as its url extra.
            UrlOpener.open(this, url, null, true);
        } else {
            webView.loadUrl(Tools.resolveUrl(this, url));
        }
    }

    /** Starts an activity whose present_result goes to the callback. */
    public void present(Intent intent, PresentCallback callback) {
        // Overwrites whatever resultListener held; the result comes back under request code 234.
        resultListener = new PresentResultListener(this, callback);
        startActivityForResult(intent, 234);
    }

    @Override
    public void onBackPressed() {
        // When closeDrawer reports true, the back press ends there.
        if (drawer != null && drawer.closeDrawer()) {
            return;
        }
        FragmentManagerImpl manager = getSupportFragmentManager();
        // Another fragment on top of the page is popped first; PopBackStackState(-1, 0) pops the
        // top back-stack entry.
        if (manager.fragments.get(manager.fragments.size() - 1) != page) {
            manager.enqueueAction(manager.new PopBackStackState(-1, 0), false);
        } else if (webView.canGoBack()) {
            listener.onGoBack(null, false);
        } else if (!new ActionDispatcher(0, page).openFragment(false)) {
            super.onBackPressed();
        }
    }

    final class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String scheme = request.getUrl().getScheme();
            // Web and file URLs load in the view; tel:, mailto: or any other scheme, even none,
            // goes to UrlOpener, which falls back to a new page if no app takes it.
            if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)) {
                return false;
            }
            UrlOpener.open(WebActivity.this, request.getUrl().toString(), null, false);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The URL serves as title until the page finishes, and a retry view from an earlier
            // failure is removed.
            setTitle(url);
            container.removeView(retryView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // A page without a title keeps the URL as title.
            if (!TextUtils.isEmpty(view.getTitle())) {
                setTitle(view.getTitle());
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures show the retry view; failed images or scripts are ignored.
            if (request.isForMainFrame()) {
                String url = request.getUrl().toString();
                container.addView(retryView = new RetryView(WebActivity.this, new WebViewCallback(WebActivity.this, url, new HashMap<>(), 1)));
            }
        }
    }
}
