/*
 * Routes a WebView value callback to one of two actions, chosen by mode. Mode 0 turns the returned
 * string into a bitmap for a SaveImageCallback. If the string is too short, it falls back to
 * fetching the image url over HTTP, sending the page's referer and cookie. Any other mode saves a
 * data: URL into a directory and reports through a ResultCallback. The three Object fields mean
 * different things in each mode, so the constructor arguments must match the casts in
 * onReceiveValue.
 */
package com.lt.app;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import async.ExecutorUtil;
import async.future.SimpleFuture;
import loader.BitmapInfo;
import loader.BitmapRequest;
import loader.ContextHolder;
import loader.FetchPlan;
import loader.FetchTask;
import loader.PendingFetch;
import loader.RequestBuilder;
import loader.Requests;
import loader.TypedRequest;
import web.BrowserView;
import app.browser.menu.SaveImageCallback;
import com.lt.plugin.ResultCallback;
import com.lt.plugin.Tools;
import java.io.File;
import java.util.Locale;

public final class ValueCallbackHandler implements ValueCallback {
    public final int mode;
    public final Object first, second, third;

    public ValueCallbackHandler(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onReceiveValue(Object value) {
        switch (mode) {
            case 0:
                SaveImageCallback callback = (SaveImageCallback) this.first;
                BrowserView browser = (BrowserView) this.second;
                String url = (String) this.third;
                String result = (String) value;
                SimpleFuture future;
                // A result longer than 10 characters is treated as base64 image data. An empty
                // string, null, or a short value such as a 4-character string takes the network
                // fallback instead.
                if(!TextUtils.isEmpty(result) && result.length() > 10) {
                    callback.onBitmapDecoded(AppUtils.decodeBitmap(result));
                }else{
                    RequestBuilder builder = Requests.with(browser.getContext());
                    builder.load("GET", url);
                    String referer = browser.getUrl();
                    // A null page url removes any Referer entry, stored under its lowercase key,
                    // rather than sending an empty header. Cookies below follow the same rule.
                    if (referer == null) {
                        builder.headers().values.remove("Referer".toLowerCase(Locale.US));
                    } else {
                        builder.headers().set("Referer", referer);
                    }
                    String cookie = browser.getCookie(url);
                    if (cookie == null) {
                        builder.headers().values.remove("Cookie".toLowerCase(Locale.US));
                    } else {
                        builder.headers().set("Cookie", cookie);
                    }
                    TypedRequest client = new BitmapRequest(builder);
                    // Each branch yields a future; whichever runs, the same ResponseHandler below
                    // receives the outcome.
                    if (client.builder.url == null) {
                        future = TypedRequest.NO_URL;
                    } else {
                        FetchPlan response = client.plan(0, 0);
                        if (response.cached != null) {
                            future = new SimpleFuture<>();
                            BitmapInfo payload = response.cached;
                            future.setComplete(payload.error, payload.bitmap, null);
                        } else {
                            ContextHolder.Reference contextRef = client.builder.contextRef;
                            PendingFetch pending = new PendingFetch();
                            pending.contextRef = contextRef;
                            ExecutorUtil.execute(Requests.EXECUTOR, new FetchTask(client, response, pending, 1));
                            future = pending;
                        }
                    }
                    future.setCallback(new ResponseHandler(callback));
                }
                return;
            // Covers every mode other than 0.
            default:
                Context context = (Context) this.first;
                File dir = (File) this.second;
                ResultCallback saveCallback = (ResultCallback) this.third;
                String img = (String) value;
                // Only strings starting with "data:" are saved. Anything else, including null,
                // still answers the caller with onResult(null, null).
                if (!TextUtils.isEmpty(img) && img.startsWith("data:")) {
                    Tools.saveDataUrl(context, img, dir, saveCallback);
                } else {
                    saveCallback.onResult(null, null);
                }
        }
    }
}
