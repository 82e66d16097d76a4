/* Stand-in for the loader library's typed request: plan() plans the fetch; NO_URL is the future of a request without url. */
package loader;

import async.future.SimpleFuture;
import java.util.HashMap;
import java.util.Map;

public abstract class TypedRequest {
    public static final SimpleFuture NO_URL = failed();
    public static final Map<String, BitmapInfo> cache = new HashMap<>();
    public final RequestBuilder builder;

    protected TypedRequest(RequestBuilder request) { builder = request; }

    static SimpleFuture failed() {
        SimpleFuture f = new SimpleFuture();
        f.setComplete(new IllegalArgumentException("no url"), null, null);
        return f;
    }

    public FetchPlan plan(int width, int height) {
        synchronized (cache) {
            return new FetchPlan(width, height, cache.get(builder.url));
        }
    }

    /** Turns fetched bytes into the result type. */
    public abstract Object decode(byte[] bytes);
}
