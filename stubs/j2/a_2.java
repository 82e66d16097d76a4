/* Stand-in for an action sheet fragment: a framework AlertDialog listing other_button_titles, with cancel_button_title as its negative button. */
package j2;

import android.app.AlertDialog;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerImpl;

public class a_2 extends Fragment {
    public interface b_2 {
        void ʼ(boolean isCancelButton);

        void ʻ(int which);
    }

    public b_2 ⁱⁱ;
    public boolean ᵢᵢ = true;
    public AlertDialog dialog;

    public void show(FragmentManagerImpl manager) {
        fragmentManager = manager;
        Bundle args = this.args != null ? this.args : new Bundle();
        dialog = new AlertDialog.Builder(manager.activity)
                .setItems(args.getStringArray("other_button_titles"), (d, which) -> { if (ⁱⁱ != null) ⁱⁱ.ʻ(which); })
                .setNegativeButton(args.getString("cancel_button_title"), (d, w) -> { if (ⁱⁱ != null) ⁱⁱ.ʼ(true); })
                .create();
        dialog.setCanceledOnTouchOutside(args.getBoolean("cancelable_ontouchoutside"));
        dialog.setOnDismissListener(d -> ᵢᵢ = true);
        dialog.show();
    }
}
