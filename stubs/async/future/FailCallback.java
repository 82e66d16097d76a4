/* Stand-in for the loader library's failure callback. */
package async.future;

public interface FailCallback {
    void fail(Exception error);
}
