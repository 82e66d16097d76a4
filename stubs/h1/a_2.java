/* Stand-in for the AndroidX fragment transaction: collects adds and removes and runs them on commit. */
package h1;

import java.util.ArrayList;

public class a_2 {
    final v_2 manager;
    final ArrayList<Runnable> ops = new ArrayList<>();

    public a_2(v_2 manager) { this.manager = manager; }

    public a_2 ʿ(int containerId, k_2 fragment, String tag, int op) {
        ops.add(() -> manager.add(containerId, fragment, tag));
        return this;
    }

    public a_2 ˈ(k_2 fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    public void ʾ(boolean allowStateLoss) {
        for (Runnable op : ops) op.run();
        ops.clear();
    }
}
