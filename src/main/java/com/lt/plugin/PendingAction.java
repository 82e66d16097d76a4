package com.lt.plugin;

/**
 * An action waiting for the user's yes or no.
 */
public interface PendingAction {
    void confirm();

    void cancel();

    /** A permission request of a plugin activity. */
    final class Request {
        public final PluginActivity activity;
        public final String[] extra;

        public Request(PluginActivity activity, String[] extra) {
            this.activity = activity;
            this.extra = extra;
        }
    }
}
