/*
 * Moves a view into a full-screen dialog and locks the screen to sensor portrait or landscape
 * while it shows; dismiss closes the dialog and releases the orientation. contentView and portrait
 * must be set before show.
 */
package pages;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows a page's fullscreen view in a dialog over everything, turning the screen to portrait or
 * landscape to fit it.
 */
public final class FullscreenDialog extends Fragment {
    public boolean portrait;
    public View contentView;
    public Dialog dialog;
    public Activity activity;

    public void show(FragmentManager manager, String tag) {
        this.tag = tag;
        activity = manager.activity;
        // A view can have only one parent, so it is detached before the dialog takes it.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(contentView);
        activity.setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        dialog.show();
    }

    public void dismiss() {
        // Calling dismiss before show does nothing.
        if (dialog != null) {
            dialog.dismiss();
            // Resets to unspecified, letting the system choose the orientation again.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
