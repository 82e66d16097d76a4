package transfer;

import android.content.Context;

import app.browser.menu.WebController;

import ui.LoadingDialog;

/**
 * An APK download: the dialog shown meanwhile and the web view's owner.
 */
public final class DownloadSession {
    public final Context context;
    public final WebController owner;
    public LoadingDialog loadingDialog;

    public DownloadSession(Context context, WebController owner, LoadingDialog loadingDialog) {
        this.context = context;
        this.owner = owner;
        this.loadingDialog = loadingDialog;
    }
}
