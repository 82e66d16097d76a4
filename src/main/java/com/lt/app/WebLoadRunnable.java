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
                String firstUrl = this.url;
                int firstFlag = WebActivity.sFlag;
                this.activity.openUrl(firstUrl, false);
                break;
            case 1:
                String secondUrl = this.url;
                int secondFlag = WebActivity.sFlag;
                this.activity.openUrl(secondUrl, false);
                break;
            default:
                String otherUrl = this.url;
                int otherFlag = WebActivity.sFlag;
                this.activity.openUrl(otherUrl, false);
        }
    }
}
