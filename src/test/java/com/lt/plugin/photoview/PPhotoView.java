package com.lt.plugin.photoview;

import com.lt.plugin.IPhotoView;

/** The photo view plugin for tests: counts show(). */
public class PPhotoView implements IPhotoView {
    public static int shown;

    public void show() {
        shown++;
    }
}
