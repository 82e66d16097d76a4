/* Stand-in for AndroidX WindowInsetsCompat: wraps the framework insets; ʻ.ـ(type) tells whether the bar (1 status, 2 navigation) is visible. */
package o0;

import android.view.WindowInsets;

public final class q0_2 {
    public final WindowInsets insets;
    public final k_2 ʻ;

    public q0_2(WindowInsets insets) {
        this.insets = insets;
        ʻ = new k_2();
    }

    public final class k_2 {
        public boolean ـ(int type) {
            int t = type == 1 ? WindowInsets.Type.statusBars() : WindowInsets.Type.navigationBars();
            return insets.isVisible(t);
        }
    }
}
