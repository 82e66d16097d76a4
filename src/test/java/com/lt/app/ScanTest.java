/*
 * Covers QR scanning. The qr helper draws a ZXing code as a PNG, and takePicture runs ScanActivity
 * with the camera writing that PNG to the output uri it asked for. Scans are started from the
 * drawer, from AppUtils.startScan with a callback, from the page's "scan" action and from a picked
 * gallery image. Each one is traced to where its result goes: a new activity with the URL, the
 * caller's callback, or a toast when the Scan plugin entry is null.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;

import app.browser.menu.NavSelectListener;

import com.fj139.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lt.plugin.PluginManager;
import com.lt.plugin.scan.ScanActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ScanTest extends AppTestBase {
    /** A PNG of the QR code of text. */
    static byte[] qr(String text) throws Exception {
        // Each cell of the 200x200 matrix becomes one opaque pixel, black when set and white
        // otherwise.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void drawerScanTakesPictureAndOpensItsUrl() throws Exception {
        WebActivity a = start();
        Menu menu = a.drawer.navView.getMenu();
        // The scan item is second to last in the drawer menu.
        new NavSelectListener(a.drawer).onNavigationItemSelected(menu.getItem(menu.size() - 2));
        assertTrue(web(a).getLastEvaluatedJavascript().contains("onMenuScan"));
        // The page is asked first through onMenuScan, and an empty-string answer lets the app
        // start its own ScanActivity.
        web(a).getLastEvaluatedJavascriptCallback().onReceiveValue("\"\"");
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), started.getComponent().getClassName());

        // A successful scan finishes ScanActivity, and the URL then opens in a new activity.
        assertTrue(takePicture(started, "https://example.test/scanned").isFinishing());
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("https://example.test/scanned", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
    }

    /** Runs the ScanActivity that started asks for, with the camera taking a picture of text's code. */
    static ScanActivity takePicture(Intent started, String text) throws Exception {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, started).setup().get();
        Intent camera = shadowOf(scan).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Dropping the leading "/files" of the provider uri's path gives the file path that the
        // camera writes to.
        Files.write(Paths.get(output.getPath().substring("/files".length())), qr(text));
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, null);
        return scan;
    }

    @Test
    public void scanWithResultCallbackAnswersTheCaller() throws Exception {
        WebActivity a = start();
        Object[] got = {""};
        // With a callback, the result goes to the callback and no activity is opened.
        AppUtils.startScan(a, null, r -> got[0] = r);
        takePicture(shadowOf(a).getNextStartedActivity(), "text for caller");
        await(() -> "text for caller".equals(got[0]));
        assertEquals("text for caller", got[0]);
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // A null entry under "Scan" in the plugin map makes startScan answer null at once.
        PluginManager.plugins.put("Scan", null);
        AppUtils.startScan(a, null, r -> got[0] = r);
        assertEquals(null, got[0]);
    }

    @Test
    public void pageScanUnlessPageScansItselfOrPluginIsMissing() {
        WebActivity a = start();
        AppUtils.handleMenuScan(a, a.webView);
        // When the page answers "true" it handles the scan itself, so nothing is started.
        web(a).getLastEvaluatedJavascriptCallback().onReceiveValue("\"true\"");
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        call(a, "{\"plugin\":\"app\",\"action\":\"scan\"}");
        assertEquals(ScanActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The same null entry makes the page's scan action show a toast containing the no_plugin
        // text.
        PluginManager.plugins.put("Scan", null);
        call(a, "{\"plugin\":\"app\",\"action\":\"scan\"}");
        assertTrue(ShadowToast.getTextOfLatestToast().contains(a.getString(R.string.no_plugin)));
    }

    @Test
    public void pickedImageIsScannedWithFeature8() throws Exception {
        WebActivity a = start();
        String[] got = new String[1];
        // Without feature 8, a dialog showing m_n appears instead of a picker.
        App.getConfig().features.remove(8);
        AppUtils.scanImage(a, v -> got[0] = v);
        assertEquals(a.getString(R.string.m_n), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        App.getConfig().features.add(8);
        AppUtils.scanImage(a, v -> got[0] = v);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals("image/*", pick.getType());
        Uri image = Uri.parse("content://media/7");
        // The picked content uri is served a QR PNG; the answer can arrive later, so the test
        // polls got.
        shadowOf(a.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(qr("text in code")));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        await(() -> got[0] != null);
        assertEquals("text in code", got[0]);
    }
}
