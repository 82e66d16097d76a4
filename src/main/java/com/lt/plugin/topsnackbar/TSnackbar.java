package com.lt.plugin.topsnackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * A bar shown at the top of a view; ʽ() hides it.
 */
public class TSnackbar {
    public static final Handler ʿ = new Handler(Looper.getMainLooper());
    public final View view;

    public TSnackbar(View view) {
        this.view = view;
    }

    public void ʽ() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
