package com.lt.plugin.topsnackbar;

import android.view.View;
import android.view.ViewGroup;

/**
 * A bar shown at the top of a view; dismiss() hides it.
 */
public class TSnackbar {
    public final View view;

    public TSnackbar(View view) {
        this.view = view;
    }

    public void dismiss() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
