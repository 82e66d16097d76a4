/*
 * Opens the app's file chooser for a WebView upload request, turning the accepted MIME types into
 * flag bits for FileChooser.open. The owning WebController supplies the host activity, and its
 * AppConfig flags and features switch parts of the chooser off. The picked files go back to the
 * WebView's callback through a CallbackAdapter of kind 3.
 */
package app.browser.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.animation.AlphaAnimation;
import android.webkit.ValueCallback;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import chrome.BaseChromeClient;

import com.lt.app.App;
import com.lt.plugin.ActivityHolder;
import com.lt.plugin.MediaTypes;

import app.task.CallbackAdapter;

import java.util.ArrayList;

import ui.FileChooser;
import ui.LoadingDialog;

public final class FileChooserClient extends BaseChromeClient {
    public final WebController owner;
    public final ProgressBar progressBar;
    public final PopupWindow popupWindow;
    public final AlphaAnimation animation;

    public FileChooserClient(WebController owner, ProgressBar progressBar, LoadingDialog popupWindow, AlphaAnimation animation) {
        this.owner = owner;
        this.progressBar = progressBar;
        this.popupWindow = popupWindow;
        this.animation = animation;
    }

    public final void showFileChooser(ValueCallback<Uri[]> uploadMsg, Intent intent, String[] fallbackTypes) {
        ActivityHolder base = owner.host;
        // Without an activity, the request is answered with null at once. A null callback is
        // skipped.
        if (base.activity == null) {
            if (uploadMsg != null) {
                uploadMsg.onReceiveValue(null);
            }
            return;
        }
        int flags;
        if (App.isSupported(Build.VERSION_CODES.JELLY_BEAN_MR2)) {
            String type = intent != null ? intent.getType() : "";
            if (fallbackTypes != null && fallbackTypes.length > 0) {
                StringBuilder joinedTypes = new StringBuilder();
                joinedTypes.append(fallbackTypes[0]);
                for (int i = 1; i < fallbackTypes.length; i++) {
                    joinedTypes.append(";");
                    joinedTypes.append(fallbackTypes[i]);
                }
                type = type + joinedTypes;
                if (intent != null) {
                    StringBuilder intentTypes = new StringBuilder();
                    intentTypes.append(fallbackTypes[0]);
                    for (int i = 1; i < fallbackTypes.length; i++) {
                        intentTypes.append(",");
                        intentTypes.append(fallbackTypes[i]);
                    }
                    intent.setType(intentTypes.toString());
                }
            }
            ArrayList mediaKinds = MediaTypes.parse(type);
            boolean hasVideo = mediaKinds.contains(MediaTypes.Kind.Video);
            boolean hasAudio = mediaKinds.contains(MediaTypes.Kind.Audio);
            boolean imageMode = (!hasVideo && !hasAudio || mediaKinds.contains(MediaTypes.Kind.Image)) && !owner.config.hasFlag(18);
            flags = (imageMode ? 2 : 0) | (hasVideo && !owner.config.hasFeature(1) ? 8 : 0) | (hasAudio && !owner.config.hasFeature(2) ? 4 : 0);
        } else {
            flags = 0;
        }
        // Bit 1 is added unless the k_is_capture_enabled extra is true or flag 19 is set, so the
        // video example becomes 9. When API 18 is not supported, the flags hold only this bit or
        // nothing.
        if (!(intent != null && intent.getBooleanExtra("k_is_capture_enabled", false)) && !owner.config.hasFlag(19)) {
            flags |= 1;
        }
        FileChooser.open(base.activity, flags, intent, new CallbackAdapter(3, uploadMsg));
    }
}
