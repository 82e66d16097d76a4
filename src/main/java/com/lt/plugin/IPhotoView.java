/*
 * Shows a list of photos by URL on a context; PhotoInfo adds share text, screen orientation and
 * save and share switches.
 */
package com.lt.plugin;

import android.content.Context;

import java.util.ArrayList;

public interface IPhotoView {
    final class PhotoInfo {
        public ArrayList<PhotoItem> items;
        public String share_text;
        public int screenOrientation;
        public boolean save;
        public boolean share;
    }

    final class PhotoItem {
        public String url;
    }

    void show(Context context, PhotoInfo info);
}
