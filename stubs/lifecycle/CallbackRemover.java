/* Stand-in for ActivityRecreator's cleanup step: unregisters the watcher. */
package lifecycle;

import android.app.Application;

public class CallbackRemover implements Runnable {
    final Application application;
    final ActivityRestarter.LifecycleWatcher watcher;

    public CallbackRemover(Application application, ActivityRestarter.LifecycleWatcher watcher) { this.application = application; this.watcher = watcher; }

    @Override public void run() { application.unregisterActivityLifecycleCallbacks(watcher); }
}
