/* Stand-in for the loader library's executor helper. */
package async;

import java.util.concurrent.Executor;

public final class ExecutorUtil {
    public static void execute(Executor executor, Runnable task) { executor.execute(task); }
}
