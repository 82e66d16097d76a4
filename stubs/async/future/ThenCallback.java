/* Stand-in for the loader library's future transform (then). */
package async.future;

public interface ThenCallback {
    SimpleFuture then(Object from);
}
