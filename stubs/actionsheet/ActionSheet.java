/* Stand-in for an action sheet fragment: a framework AlertDialog listing other_button_titles, with cancel_button_title as its negative button. */
package actionsheet;

import android.app.AlertDialog;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerImpl;

public class ActionSheet extends Fragment {
    public interface ActionSheetListener {
        void onDismiss(boolean isCancelButton);

        void onOtherButtonClick(int which);
    }

    public ActionSheetListener listener;
    public boolean dismissed = true;
    public AlertDialog dialog;

    public void show(FragmentManagerImpl manager) {
        fragmentManager = manager;
        Bundle args = this.args != null ? this.args : new Bundle();
        dialog = new AlertDialog.Builder(manager.activity)
                .setItems(args.getStringArray("other_button_titles"), (d, which) -> { if (listener != null) listener.onOtherButtonClick(which); })
                .setNegativeButton(args.getString("cancel_button_title"), (d, w) -> { if (listener != null) listener.onDismiss(true); })
                .create();
        dialog.setCanceledOnTouchOutside(args.getBoolean("cancelable_ontouchoutside"));
        dialog.setOnDismissListener(d -> dismissed = true);
        dialog.show();
    }
}
