/*
 * Static helpers for the app layer: base64 bitmap decoding and scaling, hex and MD5 digests, color
 * parsing that reorders #RRGGBBAA, cached regex matching, and APK installation through a view
 * intent. The scan entry points share one pattern. Each looks up the "Scan" plugin from
 * PluginManager. When the plugin is absent, it prompts about it and reports null to the listener.
 * Otherwise it continues asynchronously, through a background thread, a file picker or the page's
 * onMenuScan handler.
 */
package com.lt.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import web.BrowserView;
import model.PageElement;
import app.task.CallbackAdapter;
import scanning.ScanTask;
import com.fj139.R;
import com.lt.plugin.BaseActivity;
import com.lt.plugin.FilePicker;
import com.lt.plugin.IScan;
import com.lt.plugin.PluginManager;
import com.lt.plugin.Tools;
import com.lt.plugin.ValueListener;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import ui.AsyncResultCallback;

/**
 * Miscellaneous utility methods.
 */
public final class AppUtils {

    /**
     * Returns null when Tools.decodeBase64 gives null or decoding throws.
     * BitmapFactory.decodeByteArray also returns null for bytes it cannot decode, so callers must
     * null-check.
     */
    public static Bitmap decodeBitmap(String base64) {
        byte[] bytes = Tools.decodeBase64(base64);
        if (bytes == null) return null;
        try {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each byte is masked with 0xFF so negative bytes are not sign-extended, then padded to two
     * digits. For example, -1 becomes "ff" and 10 becomes "0a". A null input gives "". The
     * capacity of 32 fits a 16-byte MD5 digest.
     */
    public static String toHex(byte[] digest) {
        if (digest == null) return "";
        StringBuilder sb = new StringBuilder(32);
        for (byte b : digest) {
            String s = Integer.toHexString(0xFF & b);
            if (s.length() == 1) s = "0" + s;
            sb.append(s);
        }
        return sb.toString().toLowerCase();
    }

    /**
     * Scans the bitmap for a QR code and hands the text, or null, to the adapter's onSuccess.
     */
    public static void decodeQrCode(Bitmap bitmap, CallbackAdapter adapter) {
        scanBitmap(bitmap, adapter::onSuccess);
    }

    /**
     * Scan a Bitmap for a QR code via the scan plugin.
     * Calls back with null when there is no bitmap or no scan plugin.
     */
    public static void scanBitmap(Bitmap bitmap, ValueListener<String> callback) {
        // A null bitmap is answered at once, before any plugin lookup.
        if (bitmap == null) {
            callback.onValue(null);
            return;
        }
        IScan scanPlugin = (IScan) PluginManager.getPlugin("Scan");
        if (scanPlugin == null) {
            Tools.promptMissingPlugin(App.instance, "", "scan");
            callback.onValue(null);
            return;
        }
        // Scanning runs on a new thread, not the caller's.
        new Thread(new ScanTask(bitmap, scanPlugin, callback, 1)).start();
    }

    /**
     * Pick an image and scan it for a QR code.
     */
    public static void scanImage(BaseActivity activity, ValueListener<String> callback) {
        IScan scanPlugin = (IScan) PluginManager.getPlugin("Scan");
        if (scanPlugin == null) {
            Tools.promptMissingPlugin(activity, "", "scan");
            // Unlike scanBitmap, this method accepts a null callback.
            if (callback != null) callback.onValue(null);
            return;
        }
        // Feature flag 8 gates image picking. Without it, a message is shown and the listener gets
        // null. With it, the picked image goes to ImagePickHandler in mode 0.
        if (App.hasFeature(8)) {
            new FilePicker(
                    new ImagePickHandler(callback, 0, activity)
            ).launch(activity, FilePicker.forMimeType("image/*"));
        } else {
            UrlOpener.showMessage(activity, R.string.m_n);
            if (callback != null) callback.onValue(null);
        }
    }

    /**
     * Install an APK file via intent.
     */
    public static boolean installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Tools.getUriForFile(App.instance, apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // From API 24 the uri is a content uri, so each activity that can handle the intent is
        // granted read access before launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            java.util.List<android.content.pm.ResolveInfo> resInfoList =
                    context.getPackageManager().queryIntentActivities(intent,
                            PackageManager.MATCH_DEFAULT_ONLY);
            if (resInfoList != null) {
                for (android.content.pm.ResolveInfo ri : resInfoList) {
                    context.grantUriPermission(ri.activityInfo.packageName, uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        }
        // Returns false instead of throwing when no activity can be started, for example when an
        // ActivityNotFoundException occurs.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Compute MD5 hex digest of the input string.
     */
    public static String md5(String str) {
        // Null or empty input returns "", the same value as when MD5 is unavailable.
        if (TextUtils.isEmpty(str)) return "";
        try {
            MessageDigest msgDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            return toHex(msgDigest.digest(str.getBytes()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Parse a color string. Supports #RRGGBBAA format (converted to #AARRGGBB for Android).
     * Returns defaultColor on failure.
     */
    public static int parseColor(int defaultColor, String color) {
        if (TextUtils.isEmpty(color) || !color.startsWith("#")) {
            return defaultColor;
        }
        try {
            String colorString;
            // Any 9-character value is read as #RRGGBBAA. For example, "#11223344" becomes
            // "#44112233", with alpha 0x44. Other lengths, such as #RRGGBB, pass to
            // Color.parseColor unchanged.
            if (color.length() == 9) {
                // #RRGGBBAA → #AARRGGBB
                colorString = "#" + color.substring(7) + color.substring(1, 7);
            } else {
                colorString = color;
            }
            return Color.parseColor(colorString);
        } catch (Exception e) {
            // Malformed hex such as "#12G" falls back to defaultColor.
            return defaultColor;
        }
    }

    // Compiled pattern cache
    public static final java.util.Hashtable<String, Pattern> patternCache = new java.util.Hashtable<>(3);

    /**
     * Tests whether the regex finds a match in the input, caching compiled patterns.
     */
    public static boolean matchesRegex(String regex, String input) {
        if (TextUtils.isEmpty(regex) || TextUtils.isEmpty(input)) {
            return false;
        }
        Pattern pattern = patternCache.get(regex);
        if (pattern == null) {
            // An invalid regex throws PatternSyntaxException here; it is not caught.
            pattern = Pattern.compile(regex);
            patternCache.put(regex, pattern);
        }
        // find() matches anywhere in the input, so "abc" matches "xxabcxx". Whole-input matching
        // needs anchors in the regex.
        return pattern.matcher(input).find();
    }

    /**
     * Scale a bitmap to fit within maxWidth × maxHeight while preserving aspect ratio.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The tighter dimension decides the factor. For example, 2000x1000 into 500x500 gives
        // min(0.25, 0.5) = 0.25, so the result is 500x250.
        float factor = Math.min((float) maxWidth / width, (float) maxHeight / height);
        // Never enlarges; the same bitmap instance is returned when it already fits.
        if (factor >= 1.0f) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(factor, factor);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    // =====================================================================
    //  Menu callbacks
    // =====================================================================

    /**
     * Handle QR scan from menu button.
     * Calls the page's onMenuScan handler, or starts a scan directly when there is no browser.
     */
    public static void handleMenuScan(AppActivity pluginContext, BrowserView browser) {
        if (browser != null) {
            // CallbackAdapter mode 11 receives whatever the page's onMenuScan returns.
            browser.evaluate("onMenuScan", null, new CallbackAdapter(11, pluginContext));
        } else {
            // Without a browser, the scan starts directly with no element and no result callback.
            startScan(pluginContext, null, null);
        }
    }

    /**
     * Start a QR scan using the scan plugin.
     */
    public static void startScan(BaseActivity activity, PageElement element, AsyncResultCallback resultCallback) {
        IScan scanPlugin = (IScan) PluginManager.getPlugin("Scan");
        if (scanPlugin == null) {
            Tools.promptMissingPlugin(activity, "", "scan");
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
        } else {
            scanPlugin.scan(resultCallback == null ? null : resultCallback::onResult);
        }
    }

}
