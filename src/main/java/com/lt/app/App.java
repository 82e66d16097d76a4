/*
 * Holds the one application instance in a static field and, on start, parses assets/app.json into
 * appConfig, then initialises each listed plugin that asks for it. The static helpers read through
 * that instance, so before onCreate getConfig returns null and hasFeature returns false.
 */
package com.lt.app;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.lt.plugin.IPluginApplicationInit;
import com.lt.plugin.PluginManager;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import model.AppConfig;

/**
 * The application: loads the settings from assets/app.json and starts the plugins that need the
 * application.
 */
public class App extends Application {
    public static App instance;
    public static final Urls urls = new Urls();
    public AppConfig appConfig;

    public static final class Urls {
        /** A URL that shows the text: the text itself when it is a URL, else a text page. */
        public String forText(String text) {
            // A text with a scheme is returned as is; "hello world" has none and becomes
            // data:text/plain;charset=utf-8,hello%20world.
            return Uri.parse(text).getScheme() != null ? text : "data:text/plain;charset=utf-8," + Uri.encode(text);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appConfig = load(this);
        for (String name : appConfig.plugins) {
            Object plugin = PluginManager.getPlugin(name);
            // A null result or a plugin without the init interface is skipped.
            if (plugin instanceof IPluginApplicationInit) {
                ((IPluginApplicationInit) plugin).init(this);
            }
        }
    }

    public static AppConfig load(Context context) {
        try (InputStream in = context.getAssets().open("app.json")) {
            return AppConfig.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any read or parse failure stops the start with this exception, naming the asset.
            throw new IllegalStateException("assets/app.json", e);
        }
    }

    public static AppConfig getConfig() {
        return instance == null ? null : instance.appConfig;
    }

    public static AppConfig config() {
        return getConfig();
    }

    public static boolean isSupported(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    public static boolean hasFeature(int feature) {
        return getConfig() != null && getConfig().hasFeature(feature);
    }

    public static String text(int id) {
        // Needs onCreate to have run, since instance is dereferenced.
        return instance.getString(id);
    }

    public static Object resolve(Integer id) {
        return text(id);
    }
}
