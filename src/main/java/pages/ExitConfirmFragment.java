/*
 * Overlay that asks the user to confirm exiting, with OK and Cancel buttons that both close the
 * fragment before passing the choice on. The callback field must be set before any button is
 * clicked.
 */
package pages;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fj139.R;

import fragments.ClosableFragment;
import web.BrowserView;

/**
 * Asks over the page whether to exit; either answer closes it and goes to callback.
 */
public final class ExitConfirmFragment extends ClosableFragment {
    public boolean embedded;
    public BrowserView.WebViewNavigationListener callback;

    @Override
    public View onCreateView(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Translucent black backdrop, made clickable so that taps do not reach the page below.
        box.setBackgroundColor(0xCC000000);
        box.setClickable(true);
        TextView text = new TextView(context);
        text.setText(context.getString(R.string.act_exit) + "?");
        text.setTextColor(0xFFFFFFFF);
        box.addView(text);
        box.addView(button(context, android.R.string.ok, true));
        box.addView(button(context, R.string.cancel, false));
        return box;
    }

    Button button(Context context, int textId, boolean confirmed) {
        Button b = new Button(context);
        b.setText(textId);
        b.setOnClickListener(v -> {
            // Closing comes first, so the overlay is gone before the callback runs.
            close();
            callback.onConfirm(confirmed);
        });
        return b;
    }
}
