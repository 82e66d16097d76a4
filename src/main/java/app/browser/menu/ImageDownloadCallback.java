/*
 * Callback for image work started from the long-press menu. Its four fields are typed Object so
 * one class can serve two roles, and each method casts them to the types it needs. In onFailure
 * the fields are the LongPressContext, its loading dialog and a Context: the dialog is dismissed,
 * empty data shows a download-failed toast, and otherwise the bytes are saved as a file or decoded
 * to a bitmap for QR scanning, depending on type.
 */
package app.browser.menu;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import async.future.FailCallback;

import com.lt.plugin.ImageFetcher;
import com.lt.plugin.Tools;

import image.ImageLoader;
import image.LoadOptions;

import ui.LoadingDialog;

public final class ImageDownloadCallback implements ImageFetcher.FetchCallback, FailCallback {
    /**
     * Field roles depend on the method that reads them; a mismatched constructor call fails with
     * ClassCastException only when the callback runs.
     */
    public final Object owner;
    public final Object context;
    public final Object view;
    public final int type;

    public ImageDownloadCallback(Object owner, Object view, Object context, int type) {
        this.owner = owner;
        this.view = view;
        this.context = context;
        this.type = type;
    }

    @Override
    public void fail(Exception error) {
        ImageLoader loader = (ImageLoader) owner;
        LoadOptions params = (LoadOptions) view;
        Uri uri = (Uri) context;
        loader.load(params, uri, type, false, params.cachePolicy).onCompleted(error, null);
    }

    @Override
    public void onFailure(Exception error, Object value) {
        LongPressContext longPress = (LongPressContext) owner;
        LoadingDialog dialog = (LoadingDialog) view;
        Context ctx = (Context) context;
        byte[] data = (byte[]) value;
        // The dialog is dismissed before anything else, so it closes on every outcome.
        dialog.dismiss();
        if (null == data || data.length == 0) {
            Toast.makeText(ctx, com.fj139.R.string.long_click_down_failed, Toast.LENGTH_LONG).show();
            return;
        }
        // Type 5 saves the raw bytes under a file name taken from the image URL; any other type
        // decodes them to a bitmap for QR scanning.
        if (type == 5) {
            ContentResolver resolver = ctx.getContentResolver();
            Uri uri = Uri.parse(longPress.imageSrc);
            longPress.saveImage(null, data, Tools.getFileName(resolver, uri));
        } else {
            // decodeByteArray returns null for bytes that are not an image, and that null is
            // passed on to decodeQrCode.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            longPress.decodeQrCode(bitmap, dialog);
        }
    }
}
