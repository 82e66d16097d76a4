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
    public final void onReceiveValue(Object v2) {
        switch (mode) {
            case 0:
                SaveImageCallback callback = (SaveImageCallback) this.first;
                BrowserView browser = (BrowserView) this.second;
                String url = (String) this.third;
                String result = (String) v2;
                d5.k_2 future;
                // A result longer than 10 characters is treated as base64 image data. An empty
                // string, null, or a short value such as a 4-character string takes the network
                // fallback instead.
                if(!TextUtils.isEmpty(result) && result.length() > 10) {
                    callback.onBitmapDecoded(AppUtils.decodeBitmap(result));
                }else{
                    n5.z_2 builder = n5.k_2.ʽ(browser.getContext());
                    builder.ˆ("GET", url);
                    String referer = browser.getUrl();
                    // A null page url removes any Referer entry, stored under its lowercase key,
                    // rather than sending an empty header. Cookies below follow the same rule.
                    if (referer == null) {
                        builder.ʽ().ʻ.remove("Referer".toLowerCase(Locale.US));
                    } else {
                        builder.ʽ().ʾ("Referer", referer);
                    }
                    String cookie = browser.getCookie(url);
                    if (cookie == null) {
                        builder.ʽ().ʻ.remove("Cookie".toLowerCase(Locale.US));
                    } else {
                        builder.ʽ().ʾ("Cookie", cookie);
                    }
                    n5.l_2 client = new n5.o_2(builder);
                    // Each branch yields a future; whichever runs, the same ResponseHandler below
                    // receives the outcome.
                    if (client.ʻ.ʿ == null) {
                        future = n5.l_2.ʾ;
                    } else {
                        n5.d_2 response = client.ʼ(0, 0);
                        if (response.ʽ != null) {
                            future = new d5.k_2<>();
                            p5.b_2 payload = response.ʽ;
                            future.ـ(payload.ˈ, payload.ˆ, null);
                        } else {
                            n5.g_2.c_2 contextRef = client.ʻ.ʼ;
                            n5.e_2 pending = new n5.e_2();
                            pending.ˊ = contextRef;
                            b5.h_2.ʿ(n5.k_2.ˏ, new h.e_2(client, response, pending, 1));
                            future = pending;
                        }
                    }
                    future.ˏ(new ResponseHandler(callback));
                }
                return;
            // Covers every mode other than 0.
            default:
                Context context = (Context) this.first;
                File dir = (File) this.second;
                ResultCallback saveCallback = (ResultCallback) this.third;
                String img = (String) v2;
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
