package settings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The drawer's colors (background cb, text ct, icons ci, header hc and header text ht), header
 * image hi, enabled parts f and custom menu items ms.
 */
public final class DrawerConfig {
    public String cb, ct, ci, hc, ht, hi;
    public final HashSet<Integer> f = new HashSet<>();
    public final ArrayList<MenuItemConfig> ms = new ArrayList<>();

    public static DrawerConfig parse(JSONObject o) throws JSONException {
        DrawerConfig c = new DrawerConfig();
        c.cb = o.optString("cb", "#FFFFFF");
        c.ct = o.optString("ct", "#212121");
        c.ci = o.optString("ci", "#616161");
        c.hc = o.optString("hc", "#1565C0");
        c.ht = o.optString("ht", "#FFFFFF");
        c.hi = o.optString("hi");
        addInts(o.optJSONArray("f"), c.f);
        MenuItemConfig.addAll(o.optJSONArray("ms"), c.ms);
        return c;
    }

    public static void addInts(JSONArray a, Collection<Integer> to) throws JSONException {
        for (int i = 0; a != null && i < a.length(); i++) {
            to.add(a.getInt(i));
        }
    }

    public boolean isEnabled(int part) {
        return f.contains(part);
    }
}
