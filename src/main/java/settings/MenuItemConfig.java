package settings;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A menu entry: name n, icon URL i and target URL u.
 */
public final class MenuItemConfig {
    public String n, i, u;

    public static void addAll(JSONArray a, List<MenuItemConfig> to) throws JSONException {
        for (int k = 0; a != null && k < a.length(); k++) {
            JSONObject o = a.getJSONObject(k);
            MenuItemConfig m = new MenuItemConfig();
            m.n = o.optString("n");
            m.i = o.optString("i", null);
            m.u = o.optString("u");
            to.add(m);
        }
    }
}
