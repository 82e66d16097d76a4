/* Stand-in for the AndroidX FragmentManager base: the activity whose containers hold the fragments. */
package h1;

import android.app.Activity;

public class w_2 {
    public final Activity activity;

    public w_2(Activity activity) { this.activity = activity; }
}
