/* Stand-in for AndroidX OnApplyWindowInsetsListener. */
package o0;

import android.view.View;

public interface r_2 {
    q0_2 ˆ(View view, q0_2 insets);
}
