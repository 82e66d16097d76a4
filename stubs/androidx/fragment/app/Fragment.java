/* Stand-in for the AndroidX Fragment: arguments, its fragmentManager, a view made by onCreateView and put in a container. */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class Fragment {
    public FragmentManagerImpl fragmentManager;
    public Bundle args;
    public String tag;
    public View view;

    /** Instantiates the named fragment class with the given arguments. */
    public static Fragment instantiate(Context context, String className, Bundle args) {
        try {
            Fragment fragment = (Fragment) Class.forName(className).getDeclaredConstructor().newInstance();
            fragment.args = args;
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }

    public View onCreateView(Context context) { return null; }

    public void onAdded() {}

    public Activity getActivity() { return fragmentManager == null ? null : fragmentManager.activity; }

    public FragmentManagerImpl getParentFragmentManager() { return fragmentManager; }
}
