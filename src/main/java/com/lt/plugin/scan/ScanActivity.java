package com.lt.plugin.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import app.browser.menu.LongPressContext;
import app.task.CallbackAdapter;

import com.lt.app.AppUtils;
import com.lt.plugin.BaseActivity;
import com.lt.plugin.ValueListener;

import java.io.File;
import java.util.ArrayList;

import ui.FileChooser;

/**
 * Takes a picture with the system camera and hands the QR text in it to the scan's caller when it
 * asked for it, else to the app, as a decoded image's text is handed on.
 */
public class ScanActivity extends BaseActivity {
    public static final int REQUEST_CODE = 3103;
    /** Where the camera writes the picture; kept if this page is made again meanwhile. */
    public File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photo = new File(savedInstanceState.getString("photo"));
            return;
        }
        ArrayList<File> outputs = new ArrayList<>();
        startActivityForResult(FileChooser.capture(this, MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", outputs), REQUEST_CODE);
        photo = outputs.get(0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo", photo.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        if (resultCode == Activity.RESULT_OK) {
            // A camera that ignores the output file returns a small picture in "data".
            bitmap = photo.length() > 0 ? BitmapFactory.decodeFile(photo.getPath())
                    : data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        }
        photo.delete();
        ValueListener<String> listener = Scan.listener;
        Scan.listener = null;
        if (listener != null) {
            AppUtils.scanBitmap(bitmap, listener);
        } else {
            AppUtils.decodeQrCode(bitmap, new CallbackAdapter(5, new LongPressContext.QrDecodeHandler(getApplicationContext(), null)));
        }
        finish();
    }
}
