/* Stand-in for AndroidX WindowInsetsCompat: wraps the framework insets; impl.isVisible(type) tells whether the bar (1 status, 2 navigation) is visible. */
package androidx.core.view;

import android.view.WindowInsets;

public final class WindowInsetsCompat {
    public final WindowInsets insets;
    public final Impl impl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
        impl = new Impl();
    }

    public final class Impl {
        public boolean isVisible(int type) {
            int t = type == 1 ? WindowInsets.Type.statusBars() : WindowInsets.Type.navigationBars();
            return insets.isVisible(t);
        }
    }
}
