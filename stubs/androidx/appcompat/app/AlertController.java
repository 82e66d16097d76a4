/* Stand-in for AppCompat AlertController: only the AlertParams that AlertDialog.Builder fills. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    /**
     * Only these fields are held here; AppCompat's AlertParams also holds the icon, the items and
     * the neutral button.
     */
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;

        public AlertParams(Context context) { mContext = context; }
    }
}
