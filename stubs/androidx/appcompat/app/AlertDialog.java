/* Stand-in for AppCompat AlertDialog.Builder: fills AlertParams (title, message, positive and negative button) and builds a framework AlertDialog from them. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) { P = new AlertController.AlertParams(context); }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = P.mContext.getText(textId);
            P.mPositiveButtonListener = listener;
            return this;
        }

        /**
         * Returns a framework AlertDialog, whereas AppCompat's create returns an
         * androidx.appcompat.app.AlertDialog.
         */
        public android.app.AlertDialog create() {
            return new android.app.AlertDialog.Builder(P.mContext).setTitle(P.mTitle).setMessage(P.mMessage)
                    .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener).setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener).create();
        }
    }
}
