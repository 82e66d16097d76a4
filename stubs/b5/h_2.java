/* Stand-in for the loader library's executor helper. */
package b5;

import java.util.concurrent.Executor;

public final class h_2 {
    public static void ʿ(Executor executor, Runnable task) { executor.execute(task); }
}
