/* Stand-in for AppCompat AlertController: only the AlertParams that AlertDialog.Builder fills. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class AlertParams {
        public final Context ʻ;
        public CharSequence ʿ;
        public CharSequence ˆ;
        public CharSequence ˈ;
        public DialogInterface.OnClickListener ˉ;
        public CharSequence ˊ;
        public DialogInterface.OnClickListener ˋ;

        public AlertParams(Context context) { ʻ = context; }
    }
}
