/*
 * Launches WebActivity under Robolectric as the launcher would, adding a url extra only when the
 * url system property is set. It then prints and checks the page the WebView last loaded and the
 * titles of the drawer's items.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the launcher does and prints what the screen shows. The README's start command
 * runs this with -Durl=... to open another page.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void start() {
        String url = System.getProperty("url", "");
        Intent intent = new Intent(App.instance, WebActivity.class);
        if (!url.isEmpty()) {
            intent.putExtra("url", url);
        }
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs any posted work before the WebView shadow is asked for its last loaded url.
        WebActivity a = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        String loaded = Shadows.shadowOf(a.webView).getLastLoadedUrl();
        System.out.println("URL: " + loaded);
        System.out.println("Title: " + a.getTitle());
        Menu menu = a.drawer.navView.getMenu();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            items.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
        }
        System.out.println("Drawer: " + items);
        // With the empty default, the expected page is the config's home; otherwise it is exactly
        // the url passed in.
        assertEquals(url.isEmpty() ? App.getConfig().home : url, loaded);
        assertTrue(items.toString().contains("Clear cache"));
    }
}
