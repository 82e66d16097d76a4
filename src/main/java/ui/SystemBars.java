package ui;

import android.app.Activity;
import android.view.WindowInsets;

/**
 * Hides the status and navigation bars that the settings turn off, each time the window's insets
 * show them again.
 */
public final class SystemBars {
    public static final class Bar {
        public boolean visible = true;
    }

    public static final class Config {
        public final Bar statusBar = new Bar();
        public final Bar navigationBar = new Bar();
    }

    public final Activity activity;
    public final Config config = new Config();

    public SystemBars(Activity activity) {
        this.activity = activity;
    }

    public void hideStatusBar() {
        activity.getWindow().getInsetsController().hide(WindowInsets.Type.statusBars());
    }

    public void hideNavigationBar() {
        activity.getWindow().getInsetsController().hide(WindowInsets.Type.navigationBars());
    }
}
