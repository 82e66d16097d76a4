/*
 * Static helpers shared by plugins: short toasts, JSON text from a map, resolving page URLs
 * against the configured home page, base64 decoding, and saving bitmaps, bytes or data: URLs into
 * files that a callback receives. File names come from the content resolver or the URI, and files
 * are exposed through the app's FileProvider authority. The save methods report through
 * ResultCallback: saveBytes with one value, and saveDataUrl with a file-or-error pair.
 */
package com.lt.plugin;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fj139.R;
import com.lt.app.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.json.JSONObject;

public final class Tools {
    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void toastRes(Context context, int textId) {
        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
    }

    public static String toJson(Map map) {
        return new JSONObject(map).toString();
    }

    /** A URL relative to the home page made absolute; blank gives "". */
    public static String resolveUrl(Context context, String url) {
        // Both checks are needed: null or "" fails the first, and a string of spaces such as "  "
        // fails the second.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            return "";
        }
        url = url.trim();
        // A URL with a scheme is already absolute, and without a loaded config there is no home to
        // resolve against, so in both cases the trimmed text is returned.
        if (Uri.parse(url).getScheme() != null || App.getConfig() == null) {
            return url;
        }
        try {
            return new java.net.URL(new java.net.URL(App.getConfig().home), url).toString();
        } catch (Exception e) {
            return url;
        }
    }

    public static byte[] decodeBase64(String text) {
        try {
            // Base64.decode throws IllegalArgumentException on bad input; callers get null
            // instead.
            return Base64.decode(text, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    /** The pictures folder of the app, made when missing. */
    static File picturesDir(Context context) {
        // External app storage can be unavailable, and then the method returns null, so internal
        // storage is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir;
    }

    public static void saveBitmap(Context context, Bitmap bitmap, ResultCallback callback) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 95 of 100; passing "jpg" as the name makes saveBytes invent an IMG_ file
        // name with that extension.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        saveBytes(context, out.toByteArray(), "jpg", callback);
    }

    /**
     * Saves the bytes in the pictures folder under the name, or a new name when the name is only
     * an extension or empty; the callback gets the file, or null on failure.
     */
    public static void saveBytes(Context context, byte[] data, String name, ResultCallback callback) {
        // A name without a dot is taken as an extension: "png" becomes "IMG_<millis>.png", and
        // null or "" becomes "IMG_<millis>.jpg".
        if (TextUtils.isEmpty(name) || !name.contains(".")) {
            name = "IMG_" + System.currentTimeMillis() + "." + (TextUtils.isEmpty(name) ? "jpg" : name);
        }
        File file = new File(picturesDir(context), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (Exception e) {
            e.printStackTrace();
            // Nulling the file makes the callback receive null when the write fails.
            file = null;
        }
        callback.onResult(file);
    }

    /** Saves a base64 data: URL in dir; the callback gets the file and null, or null and the error. */
    public static void saveDataUrl(Context context, String dataUrl, File dir, ResultCallback callback) {
        int comma = dataUrl.indexOf(',');
        // For "data:image/png;base64,iVBO…" the comma is at 21, head is "image/png;base64" and ext
        // is "png"; Math.max keeps the end index at 5 or more when there is no comma.
        String head = dataUrl.substring(5, Math.max(5, comma));
        String ext = head.startsWith("image/") ? head.substring(6).split(";")[0] : "bin";
        // Without a comma or a ";base64" marker, or when decoding fails, data stays null and the
        // try turns that into an error for the callback.
        byte[] data = comma > 0 && head.endsWith(";base64") ? decodeBase64(dataUrl.substring(comma + 1)) : null;
        File file = new File(dir, System.currentTimeMillis() + "." + ext);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (data == null) {
                throw new IllegalArgumentException("not a base64 data URL");
            }
            out.write(data);
            callback.onResult(file, null);
        } catch (Exception e) {
            callback.onResult(null, e);
        }
    }

    public static String getFileName(ContentResolver resolver, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // For content: URIs the provider's display name is asked for; any other scheme, an
            // empty cursor or a failed query falls back to the last path segment.
            try (Cursor c = resolver.query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    return c.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uri.getLastPathSegment();
    }

    public static Uri getUriForFile(Context context, File file) {
        // The authority is the package name plus ".fileprovider", which has to match a provider
        // the app declares, or FileProvider throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** Tells the user that the named plugin is not in this app. */
    public static void promptMissingPlugin(Context context, String title, String plugin) {
        toast(context, title + context.getString(R.string.no_plugin) + ": " + plugin);
    }
}
