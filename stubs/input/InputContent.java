/* Stand-in for AndroidX InputContentInfoCompat over the framework InputContentInfo. */
package input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContent {
    public final Impl impl;

    public InputContent(InputContentInfo info) {
        // This always uses the framework object of API 25; InputContentInfoCompat has its own
        // fallback below API 25.
        impl = new Impl() {
            public void requestPermission() { info.requestPermission(); }
            public Object getInputContentInfo() { return info; }
            public ClipDescription getDescription() { return info.getDescription(); }
            public Uri getContentUri() { return info.getContentUri(); }
            public Uri getLinkUri() { return info.getLinkUri(); }
        };
    }

    public interface Impl {
        void requestPermission();
        Object getInputContentInfo();
        ClipDescription getDescription();
        Uri getContentUri();
        Uri getLinkUri();
    }
}
