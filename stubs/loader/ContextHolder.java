/* Stand-in for the loader library's request context holder. */
package loader;

import android.content.Context;

public class ContextHolder {
    public static class Reference {
        public final Context context;

        public Reference(Context context) { this.context = context; }
    }
}
