/* Stand-in for the loader library's completion callback: error or result. */
package async.future;

public interface FutureCallback<T> {
    void onCompleted(Exception error, T result);
}
