/* Stand-in for the AndroidX FragmentActivity: an Activity that owns one fragment manager. */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private FragmentManagerImpl manager;

    public FragmentManagerImpl getSupportFragmentManager() {
        if (manager == null) manager = new FragmentManagerImpl(this);
        return manager;
    }
}
