package com.lt.plugin;

public final class ActivityHolder {
    public static final class Options {
        /** No failure toasts. */
        public boolean silent;
    }

    public final h1.m_2 activity;
    public final Options options = new Options();

    public ActivityHolder(h1.m_2 activity) {
        this.activity = activity;
    }
}
