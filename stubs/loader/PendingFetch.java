/* Stand-in for the loader library's pending fetch future, bound to its request context reference. */
package loader;

import async.future.SimpleFuture;

public class PendingFetch extends SimpleFuture {
    public ContextHolder.Reference contextRef;
}
