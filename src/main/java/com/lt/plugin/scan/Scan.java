package com.lt.plugin.scan;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lt.app.App;
import com.lt.plugin.IScan;
import com.lt.plugin.ValueListener;

import java.util.Collections;

/**
 * The scan plugin: reads QR codes with zxing, and scans with the camera through ScanActivity.
 */
public class Scan implements IScan {
    /** Gets the text of the scan now running, when its caller asked for it. */
    static ValueListener<String> listener;

    @Override
    public void scan(ValueListener<String> listener) {
        Scan.listener = listener;
        App.instance.startActivity(new Intent(App.instance, ScanActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public String decode(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        try {
            return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
