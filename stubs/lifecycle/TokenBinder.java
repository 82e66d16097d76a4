/* Stand-in for ActivityRecreator's token step: hands the activity token to the watcher. */
package lifecycle;

public class TokenBinder implements Runnable {
    final ActivityRestarter.LifecycleWatcher watcher;
    final Object token;

    public TokenBinder(ActivityRestarter.LifecycleWatcher watcher, Object token) { this.watcher = watcher; this.token = token; }

    @Override public void run() { watcher.token = token; }
}
