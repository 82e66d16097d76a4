/* Stand-in for the AndroidX fragment transaction (BackStackRecord): collects adds and removes and runs them on commit. */
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    final FragmentManagerImpl manager;
    final ArrayList<Runnable> ops = new ArrayList<>();

    public BackStackRecord(FragmentManagerImpl manager) { this.manager = manager; }

    public BackStackRecord doAddOp(int containerId, Fragment fragment, String tag, int op) {
        ops.add(() -> manager.add(containerId, fragment, tag));
        return this;
    }

    public BackStackRecord remove(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    public void commitInternal(boolean allowStateLoss) {
        for (Runnable op : ops) op.run();
        ops.clear();
    }
}
