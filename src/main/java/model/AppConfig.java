/*
 * Parses the app's JSON settings into one object: the home URL, sets of numbered flags and
 * features, strings keyed by number, two long-press values, an optional drawer, bottom tabs and
 * plugin names. parse is the only builder shown; absent keys leave empty collections, "" for home
 * and 0 for the two long values. Callers then query it through hasFlag, hasFeature (isEnabled is
 * the same check) and getString.
 */
package model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import settings.DrawerConfig;
import settings.MenuItemConfig;

/**
 * The app's settings, read from assets/app.json: the home page, numbered flags, features and
 * strings, the long-press menu bits, the drawer, the bottom tabs and the plugins started with the
 * app.
 */
public final class AppConfig {
    public String home;
    public final HashSet<Integer> flags = new HashSet<>();
    public final HashSet<Integer> features = new HashSet<>();
    public final HashMap<Integer, String> strings = new HashMap<>();
    public long longPressBase;
    public long longPressExtra;
    public DrawerConfig drawer;
    public final ArrayList<MenuItemConfig> tabs = new ArrayList<>();
    public final ArrayList<String> plugins = new ArrayList<>();

    public static AppConfig parse(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        AppConfig c = new AppConfig();
        c.home = o.optString("home");
        DrawerConfig.addInts(o.optJSONArray("flags"), c.flags);
        DrawerConfig.addInts(o.optJSONArray("features"), c.features);
        JSONObject s = o.optJSONObject("strings");
        if (s != null) {
            for (java.util.Iterator<String> it = s.keys(); it.hasNext(); ) {
                String k = it.next();
                // Keys must be numeric text such as "12"; any other key throws
                // NumberFormatException out of parse.
                c.strings.put(Integer.valueOf(k), s.getString(k));
            }
        }
        c.longPressBase = o.optLong("longPressBase");
        c.longPressExtra = o.optLong("longPressExtra");
        // The drawer stays null when the key is absent; when present it must be an object, or
        // getJSONObject throws.
        if (o.has("drawer")) {
            c.drawer = DrawerConfig.parse(o.getJSONObject("drawer"));
        }
        MenuItemConfig.addAll(o.optJSONArray("tabs"), c.tabs);
        JSONArray p = o.optJSONArray("plugins");
        // The null check in the loop guard covers a missing "plugins" array.
        for (int i = 0; p != null && i < p.length(); i++) {
            c.plugins.add(p.getString(i));
        }
        return c;
    }

    public boolean hasFlag(int flag) {
        return flags.contains(flag);
    }

    public boolean hasFeature(int feature) {
        return features.contains(feature);
    }

    public boolean isEnabled(int feature) {
        return hasFeature(feature);
    }

    public String getString(int id) {
        // Returns null for an id that is not in the map.
        return strings.get(id);
    }
}
