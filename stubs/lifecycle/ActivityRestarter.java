/* Stand-in for AndroidX ActivityRecreator: the reflected hooks (null where the platform lacks them) and the watcher of the restarted activity. */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRestarter {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Nothing here looks these up, so they stay null unless assigned; ActivityRecreator finds its
     * hooks by reflection when the class loads.
     */
    public static Method relaunchMethod, stopHook, altStopHook;
    public static Field tokenField, instrumentationField;

    public static class LifecycleWatcher implements Application.ActivityLifecycleCallbacks {
        public Object currentActivity;
        public Object token;

        public LifecycleWatcher(Activity activity) { currentActivity = activity; }

        @Override public void onActivityCreated(Activity a, Bundle b) {}
        @Override public void onActivityStarted(Activity a) {}
        @Override public void onActivityResumed(Activity a) {}
        @Override public void onActivityPaused(Activity a) {}
        @Override public void onActivityStopped(Activity a) {}
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        @Override public void onActivityDestroyed(Activity a) { if (a == currentActivity) currentActivity = null; }
    }
}
