/* Stand-in for the loader library's fetch task: opens the url with the request's method and headers, decodes the bytes and completes the future; the result is cached by url. */
package loader;

import async.future.SimpleFuture;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

public class FetchTask implements Runnable {
    final TypedRequest request;
    final FetchPlan plan;
    final SimpleFuture future;
    final int kind;

    public FetchTask(TypedRequest request, FetchPlan plan, SimpleFuture future, int kind) {
        this.request = request; this.plan = plan; this.future = future; this.kind = kind;
    }

    @Override
    public void run() {
        try {
            URLConnection c = new URL(request.builder.url).openConnection();
            for (Map.Entry<String, String> h : request.builder.headers().values.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            if (c instanceof HttpURLConnection) ((HttpURLConnection) c).setRequestMethod(request.builder.method);
            byte[] bytes;
            try (InputStream in = c.getInputStream()) {
                bytes = new web.WebBody(in).bytes();
            }
            Object value = request.decode(bytes);
            if (value == null) throw new java.io.IOException("cannot decode " + request.builder.url);
            synchronized (TypedRequest.cache) {
                TypedRequest.cache.put(request.builder.url, new BitmapInfo(null, value));
            }
            future.setComplete(null, value, null);
        } catch (Exception e) {
            future.setComplete(e, null, null);
        }
    }
}
