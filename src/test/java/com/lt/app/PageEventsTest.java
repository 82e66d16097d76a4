/*
 * Checks how WebActivity reacts to page events. Fullscreen video is shown in a dialog with a
 * locked orientation that survives a configuration change. With a settings flag on, the system
 * bars are hidden. A back press first goes back in history and then asks through
 * ExitConfirmFragment. Tab selections load their URL, and a plugin activity started through
 * present hands its result to a listener that is cleared afterward.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebChromeClient;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pages.ExitConfirmFragment;

public class PageEventsTest extends AppTestBase {
    @Test
    public void fullscreenVideoShowsInDialogAndHides() {
        WebActivity a = start();
        boolean[] hidden = new boolean[1];
        View video = new View(a);
        WebChromeClient chrome = web(a).getWebChromeClient();
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // While the video is shown the activity asks for sensor portrait, and once it is hidden
        // the request returns to unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, a.getRequestedOrientation());
        Configuration turned = new Configuration(a.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Width and height are swapped to describe a turned screen; the same activity instance
        // must survive the change with the dialog still showing.
        turned.screenWidthDp = turned.screenHeightDp;
        turned.screenHeightDp = a.getResources().getConfiguration().screenWidthDp;
        assertTrue(started.configurationChange(turned).get() == a && ShadowDialog.getLatestDialog().isShowing());
        // Back in the dialog hides the video and runs the view's callback.
        ShadowDialog.getLatestDialog().onBackPressed();
        idle(0);
        assertTrue(hidden[0]);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, a.getRequestedOrientation());

        hidden[0] = false;
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        // Hiding from the page side dismisses the dialog and also runs the callback.
        chrome.onHideCustomView();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(hidden[0]);
        // Showing again after a hide must open the dialog once more.
        chrome.onShowCustomView(video, () -> hidden[0] = false);
        idle(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void barsTurnedOffAreHiddenWhenInsetsShowThem() throws Exception {
        // Flag 2 goes into the shared config before start so the activity sees it while it is
        // created.
        App.getConfig().flags.add(2);
        WebActivity a = start();
        Object controller = a.getWindow().getInsetsController();
        // getRequestedVisibleTypes is looked up by reflection on the controller's runtime class.
        java.lang.reflect.Method requested = controller.getClass().getMethod("getRequestedVisibleTypes");
        a.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setVisible(WindowInsets.Type.statusBars(), true).setVisible(WindowInsets.Type.navigationBars(), true).build());
        int visible = (int) requested.invoke(controller);
        // Status bars must be requested hidden while navigation bars stay requested visible.
        assertEquals(0, visible & WindowInsets.Type.statusBars());
        assertEquals(WindowInsets.Type.navigationBars(), visible & WindowInsets.Type.navigationBars());
    }

    @Test
    public void backGoesBackThenConfirmsExit() {
        WebActivity a = start();
        web(a).setCanGoBack(true);
        a.onBackPressed();
        assertEquals(1, web(a).getGoBackInvocations());

        web(a).setCanGoBack(false);
        a.onBackPressed();
        // Index 1 is the confirm fragment, added on top of the one already present; after a cancel
        // only one fragment remains.
        ExitConfirmFragment confirm = (ExitConfirmFragment) a.getSupportFragmentManager().fragments.get(1);
        ViewGroup box = (ViewGroup) confirm.view;
        ((Button) box.getChildAt(2)).performClick();
        assertFalse(a.isFinishing());
        assertEquals(1, a.getSupportFragmentManager().fragments.size());

        a.onBackPressed();
        box = (ViewGroup) ((ExitConfirmFragment) a.getSupportFragmentManager().fragments.get(1)).view;
        ((Button) box.getChildAt(1)).performClick();
        assertTrue(a.closing);
        assertTrue(a.isFinishing());
    }

    @Test
    public void tabLoadsUrlAndPluginActivityPresentsResult() {
        WebActivity a = start();
        a.listener.onUrlSelected("https://example.test/tab");
        idle(0);
        assertEquals("https://example.test/tab", web(a).getLastLoadedUrl());

        String[] got = new String[1];
        // The "present_result" extra of the returned intent reaches the listener, and
        // resultListener is null afterward.
        a.present(new Intent("plugin.SHOW"), r -> got[0] = r);
        Intent shown = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(shown, Activity.RESULT_OK, new Intent().putExtra("present_result", "done"));
        assertEquals("done", got[0]);
        assertEquals(null, a.resultListener);
    }
}
