/* Stand-in for an AndroidX accessibility view command. */
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean openDrawerIfPossible(View view);
}
