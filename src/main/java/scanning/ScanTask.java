package scanning;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.lt.plugin.IScan;
import com.lt.plugin.ValueListener;

/**
 * Decodes the QR code in a bitmap with the scan plugin and hands the text (or null) to the
 * listener on the main thread.
 */
public final class ScanTask implements Runnable {
    public final Bitmap bitmap;
    public final IScan plugin;
    public final ValueListener<String> listener;
    public final int mode;

    public ScanTask(Bitmap bitmap, IScan plugin, ValueListener<String> listener, int mode) {
        this.bitmap = bitmap;
        this.plugin = plugin;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void run() {
        String text;
        try {
            text = plugin.decode(bitmap);
        } catch (Exception e) {
            text = null;
        }
        final String result = text;
        new Handler(Looper.getMainLooper()).post(() -> listener.onValue(result));
    }
}
