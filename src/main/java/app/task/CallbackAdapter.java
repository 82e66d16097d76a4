/*
 * Adapts one stored object to many single-method callback interfaces, so one class can serve as a
 * drawer command, HTTP listener, file chooser result, download listener, progress listener and
 * more. Each method casts the stored other object to the type that callback needs, then forwards
 * to it or acts on it. onSuccess, onFailure and onProgressUpdate also switch on type, because
 * several listeners share those method names; the other methods ignore type. Passing an object of
 * the wrong kind for the method that gets called fails with ClassCastException at call time.
 */
package app.task;

import accessibility.ViewCommand;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import app.browser.menu.CacheCleaner;
import app.browser.menu.MenuPanel;
import app.browser.menu.PageLoader;
import app.browser.menu.SettingsClickListener;

import async.ResponseFuture;
import async.ResultHandler;

import com.fj139.R;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.lt.app.AppUtils;
import com.lt.app.UrlOpener;
import com.lt.plugin.DownloadCallback;
import com.lt.plugin.ImageFetcher;
import com.lt.plugin.PluginRequest;
import com.lt.plugin.ProgressHandler;
import com.lt.plugin.ResultCallback;
import com.lt.plugin.ResultSender;
import com.lt.plugin.SuccessCallback;

import model.Payload;

import dialog.ActionDialog;
import com.lt.plugin.PendingAction;

import event.Session;

import http.ResponseListener;

import input.InputContent;

import java.io.File;
import java.lang.reflect.Type;

import org.json.JSONObject;

import receive.Receiver;

import server.Connection;

import transfer.DownloadSession;
import transfer.DownloadTask;
import transfer.FileRequest;
import transfer.Loader;
import transfer.ProgressReporter;
import transfer.ProgressUpdate;
import transfer.TransferTask;

import viewcompat.ContentPayload;
import viewcompat.ViewSupport;

import web.WebBody;
import web.WebResponse;

import widget.ContentReceiverView;

public final class CallbackAdapter
    implements ViewCommand, ResponseListener, Receiver.Listener, FileRequest.Listener, Loader.Listener, SuccessCallback,
    CacheCleaner.Listener, ObjectConstructor, ImageFetcher.FetchCallback, ActionDialog.Listener, ImageFetcher.ProgressListener,
    ResponseFuture.Callback, Session.Listener
{

    /**
     * Selects the branch in the shared methods; values without a case use each method's default
     * branch.
     */
    public final int type;
    public final Object other;

    /**
     * The fetcher argument is not kept. type is fixed at 13, which has no case in any switch, so
     * the shared methods take their default branches.
     */
    public CallbackAdapter(ImageFetcher fetcher, ImageFetcher.FetchCallback callback)
    {
        type = 13;
        other = callback;
    }

    public CallbackAdapter(int type, Object other)
    {
        this.type = type;
        this.other = other;
    }

    @Override
    public final Object construct()
    {
        return ConstructorConstructor.newDefaultImplementation((Type)other);
    }

    @Override
    public boolean openDrawerIfPossible(View view)
    {
        DrawerLayout drawerlayout = (DrawerLayout)other;
        // Acts only when both DrawerLayout checks pass: it calls openDrawer(view, true) and reports
        // true. Otherwise it reports false without touching the drawer.
        if (DrawerLayout.isDrawerView(view) && drawerlayout.getDrawerLockMode(view) != 2)
        {
            drawerlayout.openDrawer(view, true);
            return true;
        }
        return false;
    }

    @Override
    public void handleResponse(WebResponse response)
    {
        ImageFetcher.FetchCallback callback = (ImageFetcher.FetchCallback)other;

        // A null callback drops the response. A missing body, or one whose bytes() throws, is
        // delivered as null data, and the third argument is always null.
        if (callback == null) {
            return;
        }
        byte[] data = null;
        WebBody body = response.body;
        if (body != null)
            try {
                data = body.bytes();
            } catch (Exception ioEx) {
                data=null;
            }
        ImageFetcher.deliver(callback, data, null);
    }

    @Override
    public void setActive(boolean flag)
    {
        PendingAction action = (PendingAction)other;
        if (flag)
            action.confirm();
        else
            action.cancel();

    }

    /**
     * Forwards the exception and result object; the request is not used.
     */
    @Override
    public void onError(Exception exception, Object obj, ResponseFuture.Request request)
    {
        ((ResultHandler)other).handle(exception, obj);
    }

    @Override
    public void onFinished(Object obj, boolean flag)
    {
        PluginRequest request = (PluginRequest)other;
        // A scan starts only when flag is false; obj is ignored.
        if (!flag) {
            AppUtils.startScan(request, null, null);
        }
    }

    @Override
    public void onFileChosen(Uri uriAr[])
    {
        ValueCallback valuecallback = (ValueCallback)other;
        // A null ValueCallback drops the result; the Uri array, null or not, is passed on
        // unchanged.
        if (valuecallback != null)
        {
            valuecallback.onReceiveValue(uriAr);
        }
    }

    @Override
    public void onSuccess(Object obj)
    {
        switch(type){
            default:{
                SuccessCallback cb=(SuccessCallback)other;
                String url=(String)obj;
                // A null url becomes the empty string before it is passed on, so the callback
                // never gets null from here; a non-String obj fails the cast.
                if(cb!=null){
                    if(url==null)url="";
                    cb.onSuccess(url);
                }
                break;
            }
            case 5:{
                PageLoader.MainHandler handler = (PageLoader.MainHandler)other;
                // Posts message what 0, carrying the string, to the handler's thread.
                handler.obtainMessage(0, (String)obj).sendToTarget();
                break;
            }
            case 7:{
                ResultCallback callback = (ResultCallback)other;
                Boolean success = (Boolean)obj;
                // true is sent as 0 and false as 1; a null Boolean fails when unboxed.
                ResultSender.send(success ? 0 : 1, "", callback, false);
                break;
            }
        }

    }


    public boolean onCommitContent(InputContent comp, int flags, Bundle opts)
    {
        ContentReceiverView receiver = (ContentReceiverView)other;

        // The read-permission flag asks for read permission on API 25 and above; if requesting it
        // throws, the content is refused with false.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) && ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0)) {
            try {
                comp.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable contentInfo = (Parcelable)comp.impl.getInputContentInfo();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // The caller's bundle is copied, not changed, before the content info is added
                // under the androidx key.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        InputContent.Impl inputContentInfo = comp.impl;
        ClipData clip = new ClipData(inputContentInfo.getDescription(),
                new android.content.ClipData.Item(inputContentInfo.getContentUri()));
        ContentPayload.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Both builders get the same clip and the input-method source, so the payload is the
            // same on either API path.
            builder = new ContentPayload.PlatformBuilder(clip, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            ContentPayload.CompatBuilder compatBuilder = new ContentPayload.CompatBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clip;
            compatBuilder.source = ContentInfo.SOURCE_INPUT_METHOD;
        }
        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(opts);
        // A null result means the view took all the content, which reports success; any remainder
        // reports false.
        return ViewSupport.performReceiveContent(receiver, builder.build()) == null;

    }

    @Override
    public void onFailure(Exception ex, Object obj)
    {
        switch(type) {
            default: {
                DownloadSession session = (DownloadSession) other;
                File file = (File)obj;
                // The loading dialog is closed before either outcome is handled.
                if (session.loadingDialog != null) {
                    session.loadingDialog.dismiss();
                    session.loadingDialog = null;
                }

                boolean downloaded = false;
                Context c = session.context;
                // The download counts as good only with no exception and an existing, non-empty
                // file; an empty file is treated as failure.
                if ((ex == null) && (file != null) && (file.exists()) && (file.length() > 0L)) {
                    downloaded = true;
                }
                if (downloaded) {
                    // When target and device are both at API 26 or above, a failed install attempt
                    // leads to a permission check. Without install permission, a dialog offers
                    // settings or cancel and the method stops; with it, installApk is tried a
                    // second time below.
                    if (c.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (AppUtils.installApk(c, file)) {
                            return;
                        }
                        if (!c.getPackageManager().canRequestPackageInstalls()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(c);
                            AlertController.AlertParams params = builder.P;
                            params.mMessage = params.mContext.getText(R.string.perm_no_unknow);
                            builder.setPositiveButton(R.string.go_setting, new SettingsClickListener(c, 1, file));
                            params = builder.P;
                            params.mNegativeButtonText = params.mContext.getText(R.string.cancel);
                            params.mNegativeButtonListener = null;
                            builder.create().show();
                            return;
                        }
                    }
                    AppUtils.installApk(c, file);
                } else if (!session.owner.host.options.silent) {
                    Toast.makeText(session.context, R.string.down_file_fail, Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 9:{
                TransferTask task = (TransferTask)other;
                task.handleFailure((Payload)obj, ex);
                break;
            }
            case 10:{
                DownloadCallback callback = (DownloadCallback)other;
                callback.onResult((String)obj, ex);
                break;
            }
        }

    }

    @Override
    public void onCacheCleared()
    {
        // The toast uses the context of the panel's root view.
        UrlOpener.toast(((MenuPanel)other).rootView.getContext(),R.string.act_clear_cache_ok);
    }

    @Override
    public void onStop()
    {
        ((Connection)other).stop();
    }

    public void onProgressUpdate(long loaded, long total)
    {
        switch(type){
            default:{
                DownloadTask task = (DownloadTask) other;
                Activity activity = task.activity;
                // The UI update is posted only when a listener is set, but the JSON report below
                // is sent every time.
                if (task.listener != null) {
                    // ProgressUpdate receives total before loaded, the reverse of this method's
                    // parameter order.
                    activity.runOnUiThread(new ProgressUpdate(task, total, loaded));
                }
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject();
                    // Key b holds loaded and key c holds total, with a fixed at 0; a JSON failure
                    // is printed and skipped.
                    jsonObject.put("a", 0);
                    jsonObject.put("b", loaded);
                    jsonObject.put("c", total);
                    ProgressReporter.report(activity, 0, jsonObject.toString(), task.callbackId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 14:{
                ProgressHandler handler = (ProgressHandler) other;
                // Case 14 sends load and total in a bundle on message what 0.
                Bundle data = new Bundle(2);
                data.putLong("load", loaded);
                data.putLong("total", total);
                Message msg = handler.obtainMessage(0);
                msg.setData(data);
                handler.sendMessage(msg);
                break;
            }
        }

    }

}
