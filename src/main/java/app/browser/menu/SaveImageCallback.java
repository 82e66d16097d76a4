/*
 * Takes the result of an image download, closes the loading dialog and routes the bitmap. A null
 * bitmap gets a failure toast, and a real one goes back to the owning LongPressContext to be saved
 * or QR-decoded, depending on mode.
 */
package app.browser.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.fj139.R;
import com.lt.plugin.Callback;

import ui.LoadingDialog;

public final class SaveImageCallback implements Callback {
    public final LongPressContext owner;
    public final LoadingDialog dialog;
    public final Context context;
    public final int mode;

    public SaveImageCallback(LongPressContext owner, LoadingDialog dialog, Context context, int mode) {
        this.owner = owner;
        this.dialog = dialog;
        this.context = context;
        this.mode = mode;
    }

    public final void onBitmapDecoded(Bitmap bitmap) {
        invoke(bitmap);
    }

    @Override
    public final Object invoke(Object o) {
        Bitmap bitmap = (Bitmap) o;
        dialog.dismiss();
        if (bitmap == null) {
            Toast.makeText(context, R.string.long_click_down_failed, Toast.LENGTH_LONG).show();
            return null;
        } else if (mode == 5) {
            owner.saveImage(bitmap, null, "jpg");
            return null;
        } else {
            owner.decodeQrCode(bitmap, dialog);
            return null;
        }
    }
}
