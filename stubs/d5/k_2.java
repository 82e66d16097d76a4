/* Stand-in for the loader library's simple future: completed once with an error or a value; its callback ˏ runs on the main thread; cancel() drops the outcome. */
package d5;

import android.os.Handler;
import android.os.Looper;

public class k_2<T> implements t5.a_2, g_2<T> {
    private boolean done, cancelled;
    private Exception error;
    private T value;
    private g_2<T> callback;

    public k_2() {}

    public k_2(T value) { ـ(null, value, null); }

    public synchronized boolean cancel() {
        if (done) return false;
        cancelled = done = true;
        return true;
    }

    public boolean isCancelled() { return cancelled; }

    /** Completes the future; the third argument is unused. */
    public void ـ(Exception e, T v, Object unused) {
        g_2<T> cb;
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
    public void ʻ(Exception e, T v) { ـ(e, v, null); }

    public void ˏ(g_2<T> cb) {
        boolean ready;
        synchronized (this) {
            callback = cb;
            ready = done && !cancelled;
        }
        if (ready) post(cb);
    }

    private void post(g_2<T> cb) {
        new Handler(Looper.getMainLooper()).post(() -> { if (!cancelled) cb.ʻ(error, value); });
    }
}
