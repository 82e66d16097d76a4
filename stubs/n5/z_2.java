/* Stand-in for the loader library's request builder: method ˆ with url ʿ, headers ʽ(), context ʼ. */
package n5;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class z_2 {
    public final g_2.c_2 ʼ;
    public String ʿ;
    public String method = "GET";
    private final Headers headers = new Headers();

    public z_2(Context context) { ʼ = new g_2.c_2(context); }

    public z_2 ˆ(String method, String url) {
        this.method = method;
        ʿ = url;
        return this;
    }

    public Headers ʽ() { return headers; }

    public static class Headers {
        /** Values by lowercase name. */
        public final Map<String, String> ʻ = new LinkedHashMap<>();

        public Headers ʾ(String name, String value) {
            ʻ.put(name.toLowerCase(Locale.US), value);
            return this;
        }
    }
}
