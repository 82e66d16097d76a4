package app.browser.menu;

import android.view.View;

/**
 * The view a menu is shown in.
 */
public final class MenuPanel {
    public final View rootView;

    public MenuPanel(View rootView) {
        this.rootView = rootView;
    }
}
