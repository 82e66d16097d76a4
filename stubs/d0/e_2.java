/* Stand-in for the library runnable that shows a dialog fragment through a fragment manager. */
package d0;

public final class e_2 implements Runnable {
    final j2.a_2 sheet;
    final h1.v_2 manager;

    public e_2(j2.a_2 sheet, int kind, h1.v_2 manager) {
        this.sheet = sheet;
        this.manager = manager;
    }

    @Override
    public void run() { sheet.show(manager); }
}
