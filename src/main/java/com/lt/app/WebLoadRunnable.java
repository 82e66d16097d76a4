/*
 * Runnable that opens its url in the activity via openUrl(url, false). WebActivityListener posts
 * it to the UI thread with mode 2. All three mode branches make the same call, so mode does not
 * change the outcome.
 */
package com.lt.app;

public final class WebLoadRunnable implements Runnable {
    public final WebActivity activity;
    public final int mode;
    public final String url;

    public WebLoadRunnable(WebActivity activity, String url, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0:
                this.activity.openUrl(this.url, false);
                break;
            case 1:
                this.activity.openUrl(this.url, false);
                break;
            default:
                this.activity.openUrl(this.url, false);
        }
    }
}
