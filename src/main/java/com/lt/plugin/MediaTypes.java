/*
 * Turns a list of MIME types into the distinct kinds they name, in order of first appearance, so
 * callers can tell which media families are accepted.
 */
package com.lt.plugin;

import java.util.ArrayList;

public final class MediaTypes {
    public enum Kind { Image, Video, Audio, Other }

    /** The kinds of the accepted types, separated by ';' or ','. */
    public static ArrayList<Kind> parse(String types) {
        ArrayList<Kind> kinds = new ArrayList<>();
        if (types == null) {
            return kinds;
        }
        for (String t : types.toLowerCase().split("[;,]")) {
            t = t.trim();
            Kind kind = t.startsWith("image/") ? Kind.Image : t.startsWith("video/") ? Kind.Video
                    : t.startsWith("audio/") ? Kind.Audio : Kind.Other;
            // Empty pieces, as from "image/png;;" or a trailing comma, are skipped;
            // "image/png,image/jpeg" gives just [Image].
            if (!t.isEmpty() && !kinds.contains(kind)) {
                kinds.add(kind);
            }
        }
        return kinds;
    }
}
