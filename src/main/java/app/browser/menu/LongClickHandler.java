package app.browser.menu;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

/**
 * Sends the link or image under the finger to the long-press menu.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final LongPressContext owner;

    public LongClickHandler(LongPressContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult hit = owner.webView.getHitTestResult();
        int type = hit == null ? WebView.HitTestResult.UNKNOWN_TYPE : hit.getType();
        if (type == WebView.HitTestResult.EDIT_TEXT_TYPE) {
            return false;
        }
        boolean image = type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
        Bundle data = new Bundle();
        data.putString("url", type == WebView.HitTestResult.SRC_ANCHOR_TYPE ? hit.getExtra() : "");
        data.putString("src", image ? hit.getExtra() : "");
        data.putString("title", "");
        Message msg = new LongPressContext.LongPressHandler(owner).obtainMessage();
        msg.setData(data);
        msg.sendToTarget();
        return true;
    }
}
