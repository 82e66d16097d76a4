/*
 * Checks the side drawer built by DrawerNavigation: its header, the menu read from the app
 * settings, and how openUrl routes a URL by its scheme. An https URL loads in the web view,
 * javascript: is evaluated, and others such as tel: leave as an ACTION_VIEW intent. Menu
 * selections run through NavSelectListener, here clearing the web cache. A custom item's icon is
 * fetched from its URL and shown in its row, and a second drawer built after the server stops
 * still gets that icon.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.browser.menu.DrawerNavigation;
import app.browser.menu.NavSelectListener;

import com.fj139.R;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import settings.DrawerConfig;

public class DrawerTest extends AppTestBase {
    @Test
    public void drawerFromSettingsOpensLinksAndRunsActions() throws Exception {
        WebActivity a = start();
        DrawerNavigation d = a.drawer;
        assertEquals("fj139", ((TextView) d.navView.getHeaderView(0).findViewById(R.id.text)).getText().toString());
        Menu menu = d.navView.getMenu();
        // The packaged settings give six items, and item 3 is the clear-cache action selected
        // below.
        assertEquals(6, menu.size());
        assertEquals("Home", menu.getItem(0).getTitle().toString());

        d.openUrl(0, "https://example.test/a");
        assertEquals("https://example.test/a", web(a).getLastLoadedUrl());
        d.openUrl(0, "javascript:history.back()");
        assertEquals("javascript:history.back()", web(a).getLastEvaluatedJavascript());
        d.openUrl(0, "tel:123");
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("tel:123", sent.getDataString());

        // Clicking the header returns the web view to the configured home page.
        d.navView.getHeaderView(0).performClick();
        assertEquals(App.getConfig().home, web(a).getLastLoadedUrl());

        new NavSelectListener(d).onNavigationItemSelected(menu.getItem(3));
        assertEquals(true, web(a).wasClearCacheCalled());
        assertEquals(a.getString(R.string.act_clear_cache_ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customItemIconLoadsFromItsUrl() throws Exception {
        WebActivity a = start();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String base = serve(200, png.toByteArray(), null);
        // Item "A" in "ms" takes its icon from the served a.png given in i and opens u when
        // picked; the "f" list is left empty.
        DrawerConfig c = DrawerConfig.parse(new JSONObject("{\"f\":[],\"ms\":[{\"n\":\"A\",\"i\":\"" + base + "a.png\",\"u\":\"https://example.test/\"}]}"));
        DrawerNavigation d = new DrawerNavigation(new DrawerLayout(a), a.webView, c);
        // Measuring lays out the navigation view so its menu rows exist; it is measured again once
        // the icon arrives so the row shows it.
        d.navView.measure(0, 0);
        await(() -> d.navView.getMenu().getItem(0).getIcon() != null);
        d.navView.measure(0, 0);
        TextView row = (TextView) ((ViewGroup) d.navView.getChildAt(0)).getChildAt(0);
        assertNotNull(d.navView.getMenu().getItem(0).getIcon());
        assertEquals(d.navView.getMenu().getItem(0).getIcon(), row.getCompoundDrawablesRelative()[0]);
        // With the server stopped, the second drawer can only get its icon without the network,
        // which the not-null check below relies on.
        server.stop(0);
        DrawerNavigation cached = new DrawerNavigation(new DrawerLayout(a), a.webView, c);
        idle(0);
        assertNotNull(cached.navView.getMenu().getItem(0).getIcon());

        new NavSelectListener(d).onNavigationItemSelected(d.navView.getMenu().getItem(0));
        assertEquals("https://example.test/", web(a).getLastLoadedUrl());
    }
}
