/* Stand-in for the loader library's simple future: completed once with an error or a value; its callback (setCallback) runs on the main thread; cancel() drops the outcome. */
package async.future;

import android.os.Handler;
import android.os.Looper;

public class SimpleFuture<T> implements Cancellable, FutureCallback<T> {
    private boolean done, cancelled;
    private Exception error;
    private T value;
    private FutureCallback<T> callback;

    public SimpleFuture() {}

    public SimpleFuture(T value) { setComplete(null, value, null); }

    public synchronized boolean cancel() {
        if (done) return false;
        cancelled = done = true;
        return true;
    }

    public boolean isCancelled() { return cancelled; }

    /** Completes the future; the third argument is unused. */
    public void setComplete(Exception e, T v, Object unused) {
        FutureCallback<T> cb;
        synchronized (this) {
            if (done) return;
            done = true;
            error = e;
            value = v;
            cb = callback;
        }
        if (cb != null) post(cb);
    }

    @Override
    public void onCompleted(Exception e, T v) { setComplete(e, v, null); }

    public void setCallback(FutureCallback<T> cb) {
        boolean ready;
        synchronized (this) {
            callback = cb;
            ready = done && !cancelled;
        }
        if (ready) post(cb);
    }

    private void post(FutureCallback<T> cb) {
        new Handler(Looper.getMainLooper()).post(() -> { if (!cancelled) cb.onCompleted(error, value); });
    }
}
