/*
 * A popup window whose only content is a ProgressBar, sized to wrap it. show centres it in the
 * window of anchor and returns the popup itself, so calls can chain.
 */
package ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

/**
 * A spinner shown over a view while work runs.
 */
public class LoadingDialog extends PopupWindow {
    public LoadingDialog(Context context) {
        super(new ProgressBar(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public LoadingDialog show(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
        return this;
    }
}
