/*
 * Page fragment that shows the browser view and forwards close requests to a listener: close and
 * confirm report true, while cancel reports false.
 */
package pages;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import menu.CloseHandler;
import web.BrowserView;
import web.PendingResult;

/**
 * The page fragment holding the browser view; closing it closes the page.
 */
public final class WebFragment extends Fragment implements PendingResult {
    public final BrowserView browserView;
    public final CloseHandler.BackNavigationListener closeListener;
    public boolean ignoreBack;
    public boolean confirmExit;

    public WebFragment(BrowserView browserView, CloseHandler.BackNavigationListener closeListener) {
        this.browserView = browserView;
        this.closeListener = closeListener;
    }

    @Override
    public View onCreateView(Context context) {
        return browserView;
    }

    public void close() {
        closeListener.onCloseRequested(true);
    }

    @Override
    public void confirm() {
        close();
    }

    @Override
    public void cancel() {
        closeListener.onCloseRequested(false);
    }
}
