/*
 * Pairs a fragment activity with per-holder options; silent starts false, as a new Options leaves
 * it, so failure toasts show by default.
 */
package com.lt.plugin;

import androidx.fragment.app.FragmentActivity;

public final class ActivityHolder {
    public static final class Options {
        /** No failure toasts. */
        public boolean silent;
    }

    public final FragmentActivity activity;
    public final Options options = new Options();

    public ActivityHolder(FragmentActivity activity) {
        this.activity = activity;
    }
}
