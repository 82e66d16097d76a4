/*
 * Builds the app's left-side navigation drawer and handles what its entries open. The constructor
 * inflates a NavigationView, adds it to the DrawerLayout, colors it from DrawerConfig, optionally
 * adds a header, then fills the menu: custom entries from the config first, whose icons load in
 * the background, then the built-in actions switched on by the config. Item taps go to a
 * NavSelectListener holding this object. openUrl sends a link to the browser view, to a JavaScript
 * evaluation or to UrlOpener depending on its scheme, and closeDrawer/openDrawer only act when the
 * START drawer's state needs changing.
 */
package app.browser.menu;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import async.ExecutorUtil;
import async.future.SimpleFuture;

import com.fj139.R;
import com.google.android.material.navigation.NavigationView;
import com.lt.app.App;
import com.lt.app.UrlOpener;
import com.lt.plugin.Tools;

import loader.BitmapInfo;
import loader.BitmapRequest;
import loader.ContextHolder;
import loader.FetchPlan;
import loader.FetchTask;
import loader.PendingFetch;
import loader.RequestBuilder;
import loader.Requests;
import loader.TypedRequest;
import settings.DrawerConfig;
import settings.MenuItemConfig;
import web.BrowserView;

public final class DrawerNavigation implements View.OnClickListener {
    public static DrawerNavigation instance;

    public final BrowserView browserView;
    public final DrawerConfig config;
    public final DrawerLayout drawerLayout;
    public NavigationView navView = null;
    /**
     * Target of onClick; while it is null or empty a click does nothing.
     */
    public String homeUrl = null;

    public DrawerNavigation(DrawerLayout layout, BrowserView webView, DrawerConfig config) {
        drawerLayout = layout;
        browserView = webView;
        this.config = config;
        // Inflated without a parent, then added to the layout with START gravity, which makes it
        // the drawer that opens from the start edge.
        navView = (NavigationView) View.inflate(webView.getContext(), R.layout.drawer_nav, null);
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = GravityCompat.START;
        layout.addView(navView, params);
        navView.setNavigationItemSelectedListener(new NavSelectListener(this));

        // Color.parseColor throws IllegalArgumentException on an unparseable string, so a bad cb,
        // ct, ci, hc or ht value stops construction at that point.
        navView.setBackgroundColor(Color.parseColor(config.cb));
        navView.setItemTextColor(ColorStateList.valueOf(Color.parseColor(config.ct)));
        navView.setItemIconTintList(ColorStateList.valueOf(Color.parseColor(config.ci)));

        // isEnabled takes a feature index: 0 gates the header, 1 the header image (nested, so it
        // only counts when 0 is on), and 6 to 10 the built-in actions below.
        if (config.isEnabled(0)) { // 头部
            View headerView = navView.inflateHeaderView(R.layout.drawer_nav_header);

            if (config.isEnabled(1)) { // 头部背景图片
                ImageView headerBg = headerView.findViewById(R.id.header_bg);
                headerBg.setVisibility(View.VISIBLE);
                Requests.with(headerBg).load(config.hi);
            } else {
                headerView.setBackgroundColor(Color.parseColor(config.hc));
            }
            TextView appName = headerView.findViewById(R.id.text);
            appName.setText(App.text(R.string.app_name));
            appName.setTextColor(Color.parseColor(config.ht));
        }

        Menu menu = navView.getMenu();
        if (config.ms != null && config.ms.size() > 0) { // 顶部自定义菜单
            // Custom items get group 1 and ids 0, 1, 2… in config order, while built-in actions
            // use group 2 with ids 0 to 4, so custom item 0 and the share action share id 0 and
            // only the group tells them apart.
            int id = 0;
            for (MenuItemConfig itemConfig : config.ms) {
                MenuItem item = menu.add(1, id++, 0, itemConfig.n);
                // Load the menu icon as a bitmap
                RequestBuilder request = Requests.with(webView.getContext());
                request.load("GET", itemConfig.i);
                TypedRequest bitmapRequest = new BitmapRequest(request);
                SimpleFuture future;
                if (bitmapRequest.builder.url == null) {
                    future = TypedRequest.NO_URL;
                } else {
                    FetchPlan fetcher = bitmapRequest.plan(0, 0);
                    if (fetcher.cached != null) {
                        future = new SimpleFuture<>();
                        BitmapInfo info = fetcher.cached;
                        future.setComplete(info.error, info.bitmap, null);
                    } else {
                        ContextHolder.Reference contextRef = bitmapRequest.builder.contextRef;
                        PendingFetch pending = new PendingFetch();
                        pending.contextRef = contextRef;
                        ExecutorUtil.execute(Requests.EXECUTOR, new FetchTask(bitmapRequest, fetcher, pending, 1));
                        future = pending;
                    }
                }
                // The callback is bound to this item, so icons can arrive in any order and still
                // land on the entry they belong to.
                future.setCallback(new MenuItemCallback(this, item));
            }
        }
        Resources res = layout.getResources();
        // Built-in ids are fixed rather than counted, so they stay the same whatever else is off;
        // with only refresh and exit enabled the ids are 1 and 4.
        if (config.isEnabled(6)) {
            menu.add(2, 0, 0, R.string.act_share_nemu).setIcon(res.getDrawable(R.drawable.ic6));
        }
        if (config.isEnabled(7)) {
            menu.add(2, 1, 0, R.string.act_refresh).setIcon(res.getDrawable(R.drawable.ic7));
        }
        if (config.isEnabled(8)) {
            menu.add(2, 2, 0, R.string.act_clear_cache).setIcon(res.getDrawable(R.drawable.ic8));
        }
        if (config.isEnabled(9)) {
            menu.add(2, 3, 0, R.string.act_scan).setIcon(res.getDrawable(R.drawable.ic9));
        }
        if (config.isEnabled(10)) {
            menu.add(2, 4, 0, R.string.act_exit).setIcon(res.getDrawable(R.drawable.ic10));
        }
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(homeUrl)) {
            return;
        }
        // The drawer is closed before the home page loads.
        closeDrawer();
        openUrl(0, homeUrl);
    }

    /**
     * Returns true only when the drawer was open and a close was started, letting a caller tell
     * whether this call did anything.
     */
    public boolean closeDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }

    public void openUrl(int type, String url) {
        // The URL is resolved first and the resolved form decides the route; an empty result stops
        // here.
        final String resolved = Tools.resolveUrl(browserView.getContext(), url);
        if (TextUtils.isEmpty(resolved)) {
            return;
        }
        if (URLUtil.isHttpsUrl(resolved) || URLUtil.isHttpUrl(resolved) || resolved.startsWith("file:")) {
            // Type 0 loads the page in this browser view; any other type goes to UrlOpener, and
            // type 2 is the only one passing true as its last argument.
            if (type == 0) {
                browserView.loadUrl(resolved, null);
            } else {
                UrlOpener.open(browserView.getContext(), resolved, null, type == 2);
            }
        } else {
            // A javascript: URL such as "javascript:history.back()" runs in the current page
            // instead of navigating.
            if (URLUtil.isJavaScriptUrl(resolved)) {
                browserView.evaluateJavascript(resolved);
            } else {
                // 尝试其它应用打开
                UrlOpener.open(browserView.getContext(), resolved, null, false);
            }
        }
    }

    public void openDrawer() {
        // The open-state check avoids asking for an open while the drawer is already open.
        if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

}
