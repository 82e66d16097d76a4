/* Stand-in for the loader library's typed request: ʼ plans the fetch; ʾ is the future of a request without url. */
package n5;

import java.util.HashMap;
import java.util.Map;

public abstract class l_2 {
    public static final d5.k_2 ʾ = failed();
    public static final Map<String, p5.b_2> cache = new HashMap<>();
    public final z_2 ʻ;

    protected l_2(z_2 request) { ʻ = request; }

    static d5.k_2 failed() {
        d5.k_2 f = new d5.k_2();
        f.ـ(new IllegalArgumentException("no url"), null, null);
        return f;
    }

    public d_2 ʼ(int width, int height) {
        synchronized (cache) {
            return new d_2(width, height, cache.get(ʻ.ʿ));
        }
    }

    /** Turns fetched bytes into the result type. */
    public abstract Object decode(byte[] bytes);
}
