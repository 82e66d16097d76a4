/* Stand-in for the library runnable that shows a dialog fragment through a fragment manager. */
package d0;

import androidx.fragment.app.FragmentManagerImpl;

public final class e_2 implements Runnable {
    final j2.a_2 sheet;
    final FragmentManagerImpl manager;

    public e_2(j2.a_2 sheet, int kind, FragmentManagerImpl manager) {
        this.sheet = sheet;
        this.manager = manager;
    }

    @Override
    public void run() { sheet.show(manager); }
}
