package app.browser.menu;

import android.view.View;
import android.webkit.WebView;

/**
 * Sends the link, image and title under the finger to the long-press menu.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final LongPressContext owner;

    public LongClickHandler(LongPressContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult hit = owner.webView.getHitTestResult();
        if (hit != null && hit.getType() == WebView.HitTestResult.EDIT_TEXT_TYPE) {
            return false;
        }
        // The web view fills the message's "url", "src" and "title" and sends it.
        owner.webView.requestFocusNodeHref(new LongPressContext.LongPressHandler(owner).obtainMessage());
        return true;
    }
}
