/*
 * On any button press of the dialog, sends the user to the system screen for this app's
 * unknown-sources permission, whichever button it was.
 */
package app.browser.menu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.io.File;

/**
 * Opens the system setting that lets this app install the downloaded APK.
 */
public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final int mode;
    public final File file;

    public SettingsClickListener(Context context, int mode, File file) {
        this.context = context;
        this.mode = mode;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package: URI opens this app's own entry rather than the full list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets the start work when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
