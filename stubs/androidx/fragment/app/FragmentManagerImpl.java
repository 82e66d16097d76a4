/* Stand-in for the AndroidX FragmentManagerImpl: a stack of added fragments whose views sit in container views; enqueueAction pops the top one. */
package androidx.fragment.app;

import android.app.Activity;
import android.view.ViewGroup;
import java.util.ArrayList;

public class FragmentManagerImpl extends FragmentManager {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /** True once the state is saved; nothing more is shown then. */
    public boolean stateSaved;

    public FragmentManagerImpl(Activity activity) { super(activity); }

    public final class PopBackStackState {
        public final int id, flags;

        public PopBackStackState(int id, int flags) {
            this.id = id;
            this.flags = flags;
        }
    }

    public void enqueueAction(PopBackStackState op, boolean allowStateLoss) {
        if (!fragments.isEmpty()) remove(fragments.get(fragments.size() - 1));
    }

    void add(int containerId, Fragment fragment, String tag) {
        fragment.fragmentManager = this;
        fragment.tag = tag;
        fragments.add(fragment);
        ViewGroup container = activity.findViewById(containerId);
        if (container != null) {
            fragment.view = fragment.onCreateView(activity);
            if (fragment.view != null) container.addView(fragment.view);
        }
        fragment.onAdded();
    }

    void remove(Fragment fragment) {
        fragments.remove(fragment);
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
    }
}
