/*
 * Expects a JSON string such as {"items":[{"url":...}],"share_text":...}. It builds an
 * IPhotoView.PhotoInfo from the non-empty urls, then sets orientation, save and share options from
 * AppConfig feature flags. Last, it instantiates the photo-view plugin by class name. A missing
 * plugin shows a message; malformed JSON is only logged.
 */
package com.lt.app;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import model.AppConfig;
import com.fj139.R;
import com.lt.plugin.IPhotoView;
import com.lt.plugin.PluginManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// Image gallery callback: parses JSON and opens the photo viewer
public final class PhotoViewCallback implements ValueCallback {
    public final AppConfig features;
    public final Context context;

    public PhotoViewCallback(AppConfig features, Context context) {
        this.features = features;
        this.context = context;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String data = (String) value;
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject param = new JSONObject(data);
                JSONArray jsonArray = param.optJSONArray("items");
                if (jsonArray != null) {
                    // An empty items array returns silently, with no message.
                    if (jsonArray.length() == 0) return;
                    IPhotoView.PhotoInfo photoInfo = new IPhotoView.PhotoInfo();
                    photoInfo.items = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A non-object element makes optJSONObject return null. The chained
                        // optString then throws, which aborts the whole gallery through the catch
                        // below.
                        String url = jsonArray.optJSONObject(i).optString("url");
                        if (!TextUtils.isEmpty(url)) {
                            IPhotoView.PhotoItem item = new IPhotoView.PhotoItem();
                            item.url = url;
                            photoInfo.items.add(item);
                        }
                    }
                    // If every url was empty, nothing is shown.
                    if (photoInfo.items.size() != 0) {
                        photoInfo.share_text = param.optString("share_text");
                        int orientation = 0;
                        // Flag 28 wins over flag 29; orientation stays 0 when neither is enabled.
                        if (features.isEnabled(28)) {
                            orientation = 1;
                        } else if (features.isEnabled(29)) {
                            orientation = 2;
                        }
                        photoInfo.screenOrientation = orientation;
                        photoInfo.save = features.isEnabled(25);
                        photoInfo.share = features.isEnabled(26);
                        IPhotoView photoView = (IPhotoView) PluginManager.newInstance("com.lt.plugin.photoview.PPhotoView");
                        if (photoView != null) {
                            photoView.show(context, photoInfo);
                        } else {
                            // Reached when newInstance yields null.
                            UrlOpener.showMessage(context, R.string.no_plugin);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
