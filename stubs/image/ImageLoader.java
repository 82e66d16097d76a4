/* Stand-in for the image library's loader: load makes the future that a load of uri completes. */
package image;

import android.net.Uri;
import async.future.SimpleFuture;

public class ImageLoader {
    public SimpleFuture load(LoadOptions options, Uri uri, int type, boolean retry, CachePolicy cache) { return new SimpleFuture(); }
}
