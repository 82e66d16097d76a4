/* Stand-in for ContextCompat.getSystemService. */
package content;

import android.content.Context;

public final class ContextHelper {
    /**
     * Context.getSystemService(Class) exists only from API 23, while ContextCompat also works
     * below it.
     */
    public static <T> T getSystemService(Context context, Class<T> type) { return context.getSystemService(type); }
}
