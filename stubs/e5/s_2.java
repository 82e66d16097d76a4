/* Stand-in for the image library's loader: י makes the future that a load of uri completes. */
package e5;

import android.net.Uri;

public class s_2 {
    public d5.k_2 י(e5.i.a_2 options, Uri uri, int type, boolean retry, c_2 cache) { return new d5.k_2(); }
}
