/* Stand-in for AndroidX ViewCompat's insets calls: ˑ lets the view apply the insets; ـ installs an r_2 listener. */
package o0;

import android.view.View;

public final class e0_2 {
    public static q0_2 ˑ(View view, q0_2 insets) { return new q0_2(view.onApplyWindowInsets(insets.insets)); }

    public static void ـ(View view, r_2 listener) {
        view.setOnApplyWindowInsetsListener((v, w) -> listener.ˆ(v, new q0_2(w)).insets);
    }
}
