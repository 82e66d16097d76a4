/* Stand-in for the loader library's request context holder. */
package n5;

import android.content.Context;

public class g_2 {
    public static class c_2 {
        public final Context ʻ;

        public c_2(Context context) { ʻ = context; }
    }
}
