/* Stand-in for AndroidX WindowInsetsCompat over framework WindowInsets. */
package viewcompat;

import android.graphics.Rect;
import android.view.WindowInsets;

public final class WindowInsetsWrapper {
    public final Impl impl;

    public WindowInsetsWrapper(WindowInsets insets) {
        impl = new Impl() {
            // Builds a framework Rect, whereas the AndroidX implementation returns an Insets
            // value.
            public Rect getSystemWindowInsets() {
                return new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            }

            public WindowInsetsWrapper consumeSystemWindowInsets() { return new WindowInsetsWrapper(insets.consumeSystemWindowInsets()); }
        };
    }

    public interface Impl {
        Rect getSystemWindowInsets();

        WindowInsetsWrapper consumeSystemWindowInsets();
    }
}
