package app.browser.menu;

import com.lt.plugin.ActivityHolder;

import model.AppConfig;
import pages.FullscreenDialog;

/**
 * What the web view's clients share: the activity, the settings and the fullscreen dialog shown.
 */
public final class WebController {
    public final ActivityHolder host;
    public final AppConfig config;
    public FullscreenDialog fullscreenDialog;

    public WebController(ActivityHolder host, AppConfig config) {
        this.host = host;
        this.config = config;
    }
}
