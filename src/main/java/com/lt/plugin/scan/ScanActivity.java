package com.lt.plugin.scan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import app.browser.menu.LongPressContext;
import app.task.CallbackAdapter;

import com.lt.app.AppUtils;
import com.lt.plugin.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import ui.FileChooser;

/**
 * Takes a picture with the system camera and hands the QR text in it to the app, as a decoded
 * image's text is handed on.
 */
public class ScanActivity extends BaseActivity {
    public static final int REQUEST_CODE = 3103;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<File> outputs = new ArrayList<>();
        startForResult(FileChooser.capture(this, MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", outputs), REQUEST_CODE, (requestCode, resultCode, data) -> {
            File photo = outputs.get(0);
            Bitmap bitmap = null;
            if (resultCode == Activity.RESULT_OK) {
                // A camera that ignores the output file returns a small picture in "data".
                bitmap = photo.length() > 0 ? BitmapFactory.decodeFile(photo.getPath())
                        : data != null ? (Bitmap) data.getParcelableExtra("data") : null;
            }
            photo.delete();
            AppUtils.decodeQrCode(bitmap, new CallbackAdapter(5, new LongPressContext.QrDecodeHandler(getApplicationContext(), null)));
            finish();
        });
    }
}
