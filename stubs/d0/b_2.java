/* Stand-in for AndroidX ActivityCompat.requestPermissions. */
package d0;

import android.app.Activity;

public final class b_2 {
    public static final int REQUEST_CODE = 5;

    public static void ʿ(Activity activity, String[] permissions) { activity.requestPermissions(permissions, REQUEST_CODE); }
}
