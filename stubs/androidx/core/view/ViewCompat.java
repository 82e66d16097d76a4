/* Stand-in for AndroidX ViewCompat's insets calls: onApplyWindowInsets lets the view apply the insets; setOnApplyWindowInsetsListener installs a listener. */
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) { return new WindowInsetsCompat(view.onApplyWindowInsets(insets.insets)); }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, w) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(w)).insets);
    }
}
