/* Stand-in for the loader library's fetch task: opens the url with the request's method and headers, decodes the bytes and completes the future; the result is cached by url. */
package h;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

public class e_2 implements Runnable {
    final n5.l_2 request;
    final n5.d_2 plan;
    final d5.k_2 future;
    final int kind;

    public e_2(n5.l_2 request, n5.d_2 plan, d5.k_2 future, int kind) {
        this.request = request; this.plan = plan; this.future = future; this.kind = kind;
    }

    @Override
    public void run() {
        try {
            URLConnection c = new URL(request.ʻ.ʿ).openConnection();
            for (Map.Entry<String, String> h : request.ʻ.ʽ().ʻ.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            if (c instanceof HttpURLConnection) ((HttpURLConnection) c).setRequestMethod(request.ʻ.method);
            byte[] bytes;
            try (InputStream in = c.getInputStream()) {
                bytes = new web.WebBody(in).bytes();
            }
            Object value = request.decode(bytes);
            if (value == null) throw new java.io.IOException("cannot decode " + request.ʻ.ʿ);
            synchronized (n5.l_2.cache) {
                n5.l_2.cache.put(request.ʻ.ʿ, new p5.b_2(null, value));
            }
            future.ـ(null, value, null);
        } catch (Exception e) {
            future.ـ(e, null, null);
        }
    }
}
