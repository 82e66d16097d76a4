/* Stand-in for the executor release helper. */
package concurrent;

import java.util.concurrent.ExecutorService;

public final class ExecutorHelper {
    public static void shutdown(ExecutorService service) { service.shutdown(); }
}
