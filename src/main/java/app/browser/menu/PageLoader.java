package app.browser.menu;

import android.os.Message;

public final class PageLoader {
    /** A handler on the main thread. */
    public interface MainHandler {
        Message obtainMessage(int what, Object obj);
    }
}
