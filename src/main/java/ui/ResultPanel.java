package ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view showing a result; close() removes it.
 */
public final class ResultPanel {
    public final View view;

    public ResultPanel(View view) {
        this.view = view;
    }

    public void close() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
