/* Stand-in for the AndroidX FragmentManager: the base that holds the activity whose containers hold the fragments. */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManager {
    public final Activity activity;

    public FragmentManager(Activity activity) { this.activity = activity; }
}
