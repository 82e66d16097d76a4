package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fj139.R;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ScanTest extends AppTestBase {
    @Test
    public void menuScanUsesPluginUnlessPageScansOrPluginIsMissing() {
        WebActivity a = start();
        AppUtils.handleMenuScan(a, a.webView);
        assertTrue(web(a).getLastEvaluatedJavascript().contains("onMenuScan"));
        web(a).getLastEvaluatedJavascriptCallback().onReceiveValue("\"\"");
        assertTrue(ShadowToast.getTextOfLatestToast().contains(a.getString(R.string.no_plugin)));

        FakeScan scan = new FakeScan(null);
        AppUtils.handleMenuScan(a, a.webView);
        web(a).getLastEvaluatedJavascriptCallback().onReceiveValue("\"true\"");
        assertEquals(0, scan.scans);
        call(a, "{\"plugin\":\"app\",\"action\":\"scan\"}");
        assertEquals(1, scan.scans);
    }

    @Test
    public void pickedImageIsScannedWithFeature8() throws Exception {
        WebActivity a = start();
        new FakeScan("text in code");
        String[] got = new String[1];
        App.getConfig().features.remove(8);
        AppUtils.scanImage(a, v -> got[0] = v);
        assertEquals(a.getString(R.string.m_n), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        App.getConfig().features.add(8);
        AppUtils.scanImage(a, v -> got[0] = v);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals("image/*", pick.getType());
        Uri image = Uri.parse("content://media/7");
        shadowOf(a.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(LongPressTest.png()));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        await(() -> got[0] != null);
        assertEquals("text in code", got[0]);
    }
}
