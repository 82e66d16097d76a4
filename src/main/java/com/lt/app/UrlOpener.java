package com.lt.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lt.plugin.Tools;

import java.util.HashMap;

import ui.LoadingDialog;

public final class UrlOpener {
    /**
     * Opens the URL in a new page of this app, or with newWindow false in the app that handles it,
     * falling back to a new page when there is none.
     */
    public static void open(Context context, String url, HashMap<String, String> headers, boolean newWindow) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = newWindow ? new Intent(context, WebActivity.class).putExtra("url", url)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            open(context, url, headers, true);
        }
    }

    public static void toast(Context context, int textId) {
        Tools.toastRes(context, textId);
    }

    public static void showMessage(Context context, int textId) {
        new AlertDialog.Builder(context).setMessage(textId).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Shows a loading spinner over the view, closed after timeout ms when timeout is positive. */
    public static LoadingDialog loadingDialog(View anchor, int timeout) {
        LoadingDialog dialog = new LoadingDialog(anchor.getContext());
        try {
            dialog.show(anchor);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (timeout > 0) {
            anchor.postDelayed(new RunnableTask(0, dialog), timeout);
        }
        return dialog;
    }
}
