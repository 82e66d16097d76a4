/* Stand-in for the AndroidX FragmentManager: a stack of added fragments whose views sit in container views; ﹳ pops the top one. */
package h1;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;

public class v_2 extends w_2 {
    public final ArrayList<k_2> fragments = new ArrayList<>();
    /** True once the state is saved; nothing more is shown then. */
    public boolean ʾʾ;

    public v_2(Activity activity) { super(activity); }

    public final class m_2 {
        public final int id, flags;

        public m_2(int id, int flags) {
            this.id = id;
            this.flags = flags;
        }
    }

    public void ﹳ(m_2 op, boolean allowStateLoss) {
        if (!fragments.isEmpty()) remove(fragments.get(fragments.size() - 1));
    }

    void add(int containerId, k_2 fragment, String tag) {
        fragment.ᴵ = this;
        fragment.tag = tag;
        fragments.add(fragment);
        ViewGroup container = activity.findViewById(containerId);
        if (container != null) {
            fragment.view = fragment.onCreateView(activity);
            if (fragment.view != null) container.addView(fragment.view);
        }
        fragment.onAdded();
    }

    void remove(k_2 fragment) {
        fragments.remove(fragment);
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
    }
}
