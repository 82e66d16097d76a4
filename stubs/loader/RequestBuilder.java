/* Stand-in for the loader library's request builder: load(method, url), headers() and its context reference. */
package loader;

import android.content.Context;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class RequestBuilder {
    public final ContextHolder.Reference contextRef;
    public String url;
    public String method = "GET";
    private final Headers headers = new Headers();

    public RequestBuilder(Context context) { contextRef = new ContextHolder.Reference(context); }

    public RequestBuilder load(String method, String url) {
        this.method = method;
        this.url = url;
        return this;
    }

    public Headers headers() { return headers; }

    public static class Headers {
        /** Values by lowercase name. */
        public final Map<String, String> values = new LinkedHashMap<>();

        public Headers set(String name, String value) {
            values.put(name.toLowerCase(Locale.US), value);
            return this;
        }
    }
}
