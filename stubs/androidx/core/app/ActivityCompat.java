/* Stand-in for AndroidX ActivityCompat.requestPermissions. */
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    public static final int REQUEST_CODE = 5;

    /**
     * Always uses request code 5; AndroidX takes requestCode as an argument.
     */
    public static void requestPermissions(Activity activity, String[] permissions) { activity.requestPermissions(permissions, REQUEST_CODE); }
}
