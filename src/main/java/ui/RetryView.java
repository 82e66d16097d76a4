/*
 * Fills its parent with an opaque white layer that holds one centred refresh button.
 */
package ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Covers a page that failed to load; its button removes it and reloads.
 */
public final class RetryView extends FrameLayout {
    public interface Listener {
        void onReload();
    }

    public final Button button;

    public RetryView(Context context, Listener listener) {
        super(context);
        // It is opaque and clickable, so the page below neither shows through nor gets the
        // touches.
        setBackgroundColor(0xFFFFFFFF);
        setClickable(true);
        button = new Button(context);
        button.setText(com.fj139.R.string.act_refresh);
        button.setOnClickListener(v -> {
            // Removing itself first lets the reload start with the page uncovered; without a
            // ViewGroup parent the reload still runs.
            if (getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) getParent()).removeView(this);
            }
            listener.onReload();
        });
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
