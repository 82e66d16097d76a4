/* Stand-in for the loader library's cancellable future. */
package async.future;

public interface Cancellable {
    boolean cancel();
}
