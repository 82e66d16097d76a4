/* Stand-in for the activity library's host activity and its pending runnable holder. */
package component;

import android.app.Activity;

public class HostActivity extends Activity {
    public static class PendingRunnable {
        public Runnable runnable;
    }
}
