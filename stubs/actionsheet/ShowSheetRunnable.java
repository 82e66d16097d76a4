/* Stand-in for the library runnable that shows a dialog fragment through a fragment manager. */
package actionsheet;

import androidx.fragment.app.FragmentManagerImpl;

public final class ShowSheetRunnable implements Runnable {
    final ActionSheet sheet;
    final FragmentManagerImpl manager;

    public ShowSheetRunnable(ActionSheet sheet, int kind, FragmentManagerImpl manager) {
        this.sheet = sheet;
        this.manager = manager;
    }

    @Override
    public void run() { sheet.show(manager); }
}
