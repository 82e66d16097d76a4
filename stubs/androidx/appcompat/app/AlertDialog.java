/* Stand-in for AppCompat AlertDialog.Builder: fills AlertParams (title ʿ, message ˆ, positive ˈ/ˉ, negative ˊ/ˋ) and builds a framework AlertDialog from them. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams ʻ;

        public Builder(Context context) { ʻ = new AlertController.AlertParams(context); }

        public Builder ʼ(int textId, DialogInterface.OnClickListener listener) {
            ʻ.ˈ = ʻ.ʻ.getText(textId);
            ʻ.ˉ = listener;
            return this;
        }

        public android.app.AlertDialog ʻ() {
            return new android.app.AlertDialog.Builder(ʻ.ʻ).setTitle(ʻ.ʿ).setMessage(ʻ.ˆ)
                    .setPositiveButton(ʻ.ˈ, ʻ.ˉ).setNegativeButton(ʻ.ˊ, ʻ.ˋ).create();
        }
    }
}
