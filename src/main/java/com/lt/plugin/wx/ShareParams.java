package com.lt.plugin.wx;

import android.graphics.Bitmap;

/**
 * What to share to WeChat: one content, its title, description and thumbnail, and whether it goes
 * to the timeline.
 */
public final class ShareParams {
    public static final class TextContent {
        public String text;
    }

    public static final class WebpageContent {
        public String url;
    }

    public static final class ImageContent {
        public String path;
    }

    public static final class MusicContent {
        public String url, dataUrl, albumUrl, lyric;
    }

    public static final class VideoContent {
        public String url;
    }

    public static final class MiniProgramContent {
        public String url, userName, path;
        public int type;
        public boolean withShareTicket;
    }

    public boolean timeline;
    public Object content;
    public String title, description;
    public Bitmap thumb;
}
