/*
 * Covers the long-press menu on the web view. The FocusNode shadow answers requestFocusNodeHref
 * with whatever keys the test puts in its bundle, and the long-click listener then shows a sheet
 * of entries. The choose helper opens that sheet through LongPressContext.showMenu and clicks an
 * entry by its title. Images are saved into the external Pictures folder that pictures lists, from
 * a data URL, over HTTP, and by a fetch that sends the home page as referer along with the web
 * view's cookie. The QR entry either toasts a failure or opens the decoded URL.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.util.Base64;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.browser.menu.LongPressContext;
import app.browser.menu.SaveImageCallback;

import com.fj139.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@Config(shadows = LongPressTest.FocusNode.class)
public class LongPressTest extends AppTestBase {
    /**
     * A blank 4x4 PNG with no QR code, also used by other tests.
     */
    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Opens the menu for the element and picks the entry with the given title. */
    static void choose(WebActivity a, LongPressContext c, String url, String src, int title) {
        LongPressContext.showMenu(c, url, src, "t");
        idle(0);
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(sheet).getItems();
        // Entries are matched by title rather than by index, so the test does not rely on the
        // order of the sheet.
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().equals(a.getString(title))) {
                shadowOf(sheet).clickOnItem(i);
            }
        }
        // Advances the main looper by 600 ms, not just its pending tasks, so that posted work with
        // a delay up to that time also runs.
        idle(600);
    }

    static File[] pictures(WebActivity a) {
        return new File(a.getExternalFilesDir("Pictures").getPath()).listFiles();
    }

    /** The web view's answer to requestFocusNodeHref: the keys in node. */
    @Implements(WebView.class)
    public static class FocusNode extends ShadowWebView {
        /**
         * The test fills this before the long click, and the shadow copies every key it holds into
         * the reply.
         */
        static final Bundle node = new Bundle();

        @Implementation
        protected void requestFocusNodeHref(Message msg) {
            // Puts the keys into the message's data and delivers the message to its target
            // handler.
            msg.getData().putAll(node);
            msg.sendToTarget();
        }
    }

    @Test
    public void imageInLinkMenuHasLinkAndImageEntries() {
        WebActivity a = start();
        // The hit is an image inside a link, so the sheet is expected to offer seven entries
        // covering both the link and the image.
        web(a).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE, "https://example.test/i.png"));
        FocusNode.node.putString("url", "https://example.test/l");
        FocusNode.node.putString("src", "https://example.test/i.png");
        FocusNode.node.putString("title", "Link");
        web(a).getOnLongClickListener().onLongClick(a.webView);
        idle(0);
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(7, shadowOf(sheet).getItems().length);
        // Entry 1 is expected to copy the link URL, as the clipboard and toast checks below show.
        shadowOf(sheet).clickOnItem(1);
        idle(600);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.test/l", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.long_click_copy_succ), ShadowToast.getTextOfLatestToast());

        // Built directly so that choose can open the menu without a long click.
        LongPressContext c = new LongPressContext(a.webView, 14336, 1572864, App.getConfig());
        choose(a, c, "https://example.test/l", "", R.string.long_click_url_browser);
        Intent opened = shadowOf(a).getNextStartedActivity();
        // The link opens in another activity, which receives it in the "url" extra.
        assertEquals("https://example.test/l", opened.getStringExtra("url"));
    }

    @Test
    public void tapOnPageClicksOnce() {
        WebActivity a = start();
        int[] clicks = new int[1];
        a.webView.setOnClickListener(v -> clicks[0]++);
        // A down, a move to the same point and an up count as one tap, so the click listener fires
        // exactly once.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            a.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        }
        idle(0);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void savesImagesFromDataUrlAndHttp() throws Exception {
        WebActivity a = start();
        LongPressContext c = new LongPressContext(a.webView, 14336, 1572864, App.getConfig());
        // A data URL is decoded on the spot, so the save finishes within choose's idle and one
        // file exists right away.
        choose(a, c, "", "data:image/png;base64," + Base64.encodeToString(png(), Base64.NO_WRAP), R.string.long_click_save);
        assertEquals(a.getString(R.string.long_click_save_succ), ShadowToast.getTextOfLatestToast());
        assertEquals(1, pictures(a).length);

        String base = serve(200, png(), null);
        choose(a, c, "", base + "cat.png", R.string.long_click_save);
        // The HTTP save finishes later, so the test polls until a second file appears.
        await(() -> pictures(a).length == 2);
        // The saved file takes its name from the last path segment of the URL.
        assertTrue(new File(pictures(a)[0].getParent(), "cat.png").exists());
    }

    @Test
    public void canvasImageFallsBackToFetchWithRefererAndCookie() throws Exception {
        WebActivity a = start();
        HashMap<String, String> seen = new HashMap<>();
        String url = serve(200, png(), seen) + "x.png";
        CookieManager.getInstance().setCookie(url, "k=v");
        LongPressContext c = new LongPressContext(a.webView, 14336, 1572864, App.getConfig());
        SaveImageCallback save = new SaveImageCallback(c, UrlOpener.loadingDialog(a.webView, 0), a, 5);
        // An empty string as the page's value makes the handler fetch the URL itself, and the
        // server records the request headers in seen.
        new ValueCallbackHandler(save, a.webView, url, 0).onReceiveValue("");
        await(() -> pictures(a) != null && pictures(a).length == 1);
        // The referer is expected to be the configured home page, and the cookie the one set for
        // url.
        assertEquals(App.getConfig().home, seen.get("referer"));
        assertEquals("k=v", seen.get("cookie"));
        assertEquals(a.getString(R.string.long_click_save_succ), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decodesQrCodeInImage() throws Exception {
        WebActivity a = start();
        LongPressContext c = new LongPressContext(a.webView, 14336, 1572864, App.getConfig());
        String src = "data:image/png;base64," + Base64.encodeToString(png(), Base64.NO_WRAP);
        choose(a, c, "", src, R.string.long_click_qr);
        // The blank PNG holds no code, so decoding ends in the failure toast.
        await(() -> a.getString(R.string.long_click_qr_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(a.getString(R.string.long_click_qr_failed), ShadowToast.getTextOfLatestToast());

        src = "data:image/png;base64," + Base64.encodeToString(ScanTest.qr("https://example.test/qr"), Base64.NO_WRAP);
        choose(a, c, "", src, R.string.long_click_qr);
        // A decoded URL opens a new activity with the URL in its "url" extra.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("https://example.test/qr", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
    }
}
