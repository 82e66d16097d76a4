/*
 * Displays a list of photos in a full-screen dialog, one at a time, loading each from its URL
 * through ImageFetcher. show builds the dialog and its buttons and loads photo 0, while load moves
 * the shared index, clears the current bitmap and fetches the new photo. Save writes the bitmap on
 * screen and Share sends the current photo's URL, both reading the index and bitmap kept in fields
 * between clicks. When the settings ask for an orientation and the context is an activity, the
 * screen is turned and put back on dismiss.
 */
package com.lt.plugin.photoview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import app.task.CallbackAdapter;

import com.fj139.R;
import com.lt.plugin.IPhotoView;
import com.lt.plugin.ImageFetcher;
import com.lt.plugin.ResultCallback;
import com.lt.plugin.Tools;

import ui.ShareHelper;

/**
 * The photo view plugin: shows the photos one at a time in a dialog, with buttons to the previous
 * and next one, and Save and Share when the settings allow them.
 */
public class PPhotoView implements IPhotoView {
    public Dialog dialog;
    public PhotoInfo info;
    /**
     * Position of the photo last asked for; load sets it before fetching so that late answers for
     * other photos can be dropped.
     */
    public int index;
    /**
     * Decoded current photo, null while loading or after a failed load, so that Save does nothing
     * then.
     */
    public Bitmap bitmap;

    @Override
    public void show(Context context, PhotoInfo info) {
        this.info = info;
        View root = View.inflate(context, R.layout.photo_view, null);
        ImageView photo = root.findViewById(R.id.photo);
        // load ignores out-of-range positions, so prev on the first photo and next on the last do
        // nothing.
        root.findViewById(R.id.prev).setOnClickListener(v -> load(photo, index - 1));
        root.findViewById(R.id.next).setOnClickListener(v -> load(photo, index + 1));
        View save = root.findViewById(R.id.save);
        save.setVisibility(info.save ? View.VISIBLE : View.GONE);
        save.setOnClickListener(v -> {
            if (bitmap != null) {
                Tools.saveBitmap(context, bitmap, new ResultCallback<Object, Object>() {
                    @Override
                    public void onResult(Object file) {
                        Tools.toastRes(context, file != null ? R.string.long_click_save_succ : R.string.long_click_down_failed);
                    }
                });
            }
        });
        View share = root.findViewById(R.id.share);
        share.setVisibility(info.share ? View.VISIBLE : View.GONE);
        share.setOnClickListener(v -> {
            ShareHelper.ShareParams p = new ShareHelper.ShareParams();
            p.title = info.share_text;
            p.text = info.items.get(index).url;
            p.flag = true;
            ShareHelper.share(v, p);
        });
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        // 0 leaves the orientation alone; 1 asks for portrait and any other value for landscape.
        if (context instanceof Activity && info.screenOrientation != 0) {
            Activity activity = (Activity) context;
            // The earlier orientation is captured so that dismissing the dialog restores it.
            int before = activity.getRequestedOrientation();
            activity.setRequestedOrientation(info.screenOrientation == 1 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            dialog.setOnDismissListener(d -> activity.setRequestedOrientation(before));
        }
        dialog.show();
        load(photo, 0);
    }

    /** Shows photo i, when there is one, once its URL has loaded. */
    void load(ImageView photo, int i) {
        if (i < 0 || i >= info.items.size()) {
            return;
        }
        index = i;
        // Clearing first means a Save click during the fetch finds no bitmap instead of the
        // previous photo's.
        bitmap = null;
        photo.setImageBitmap(null);
        ImageFetcher fetcher = ImageFetcher.of(info.items.get(i).url);
        ImageFetcher.FetchCallback callback = (error, data) -> {
            byte[] bytes = (byte[]) data;
            // Quick prev or next clicks can leave several fetches running; only the answer for the
            // photo still at index is shown.
            if (i != index) {
                return;
            }
            // A null body and bytes that do not decode as an image both end as null, which toasts
            // the failure and leaves the view empty.
            bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                Tools.toastRes(photo.getContext(), R.string.long_click_down_failed);
            }
            photo.setImageBitmap(bitmap);
        };
        fetcher.fetch(callback, new CallbackAdapter(fetcher, callback));
    }
}
