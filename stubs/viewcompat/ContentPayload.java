/* Stand-in for AndroidX ContentInfoCompat and its builders. */
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ContentPayload {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    ContentPayload(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip; this.source = source; this.linkUri = linkUri; this.extras = extras;
    }

    public abstract static class Builder {
        public ClipData clip;
        public int source;
        Uri link;
        Bundle extras;

        /**
         * Returns nothing here, while the AndroidX builder's setters return the builder for
         * chaining.
         */
        public void setLinkUri(Uri uri) { link = uri; }

        public void setExtras(Bundle bundle) { extras = bundle; }

        public ContentPayload build() { return new ContentPayload(clip, source, link, extras); }
    }

    public static class PlatformBuilder extends Builder {
        public PlatformBuilder(ClipData clip, int source) { this.clip = clip; this.source = source; }
    }

    public static class CompatBuilder extends Builder {
    }
}
