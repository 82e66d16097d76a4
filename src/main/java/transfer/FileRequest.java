package transfer;

import android.net.Uri;

import async.ResponseFuture;

public final class FileRequest {
    public interface Listener {
        void onError(Exception error, Object result, ResponseFuture.Request request);

        /** The picked files, or null on cancel. */
        void onFileChosen(Uri[] files);
    }
}
