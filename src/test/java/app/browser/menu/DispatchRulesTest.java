/*
 * Robolectric tests that fix how ActionDispatcher, TimedProgress, CallbackAdapter, MiscHelper and
 * WebActivityListener behave for each kind number and input. Several cases build a WebActivity
 * through Robolectric, so that the web view, toasts and the main looper can be inspected.
 */
package app.browser.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.task.CallbackAdapter;
import app.task.MiscHelper;

import com.lt.app.App;
import com.lt.app.WebActivity;
import com.lt.app.WebActivityListener;
import com.lt.plugin.ResultCallback;

import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import model.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DispatchRulesTest {
    @Test
    public void actionDispatcherBranches() {
        AppConfig config = new AppConfig();
        config.features.add(3);
        // With a null config, id 3 fails the test.
        assertFalse(new ActionDispatcher(0, null).test(3));
        // -1 passes whatever the feature list holds; otherwise an id passes only when features
        // contains it.
        assertTrue(new ActionDispatcher(0, config).test(-1));
        assertTrue(new ActionDispatcher(0, config).test(3));
        assertFalse(new ActionDispatcher(0, config).test(4));

        WebActivity a = Robolectric.buildActivity(WebActivity.class).setup().get();
        LongPressContext c = new LongPressContext(a.webView, 0, 0, App.getConfig());
        // Kind 1 with a null result counts as a failed save and must show the toast checked below.
        new ActionDispatcher(1, c).onResult((Object) null);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());

        boolean[] confirmed = new boolean[2];
        web.PendingResult pending = new web.PendingResult() {
            public void confirm() { confirmed[0] = true; }
            public void cancel() { confirmed[1] = true; }
        };
        // A refusal must reach cancel and never confirm.
        new ActionDispatcher(0, pending).onConfirm(false);
        assertFalse(confirmed[0]);
        assertTrue(confirmed[1]);
    }

    @Test
    public void timedProgressFinishesAfterDuration() {
        WebActivity a = Robolectric.buildActivity(WebActivity.class).setup().get();
        TimedProgress p = new TimedProgress(new android.widget.ProgressBar(a), 1000);
        p.timer = new Timer();
        // A 1000 ms TimedProgress keeps its timer through four runs of task kind 5 and clears it
        // on the fifth.
        for (int i = 0; i < 4; i++) {
            new app.task.TaskRunner(5, p).run();
        }
        assertTrue(p.timer != null);
        new app.task.TaskRunner(5, p).run();
        assertEquals(null, p.timer);
    }

    @Test
    public void callbackAdapterAndListenerRules() {
        long[] got = new long[2];
        // Kind 14 forwards progress to the handler through the main looper, so the looper must
        // idle before the checks.
        new CallbackAdapter(14, new com.lt.plugin.ProgressHandler((l, t) -> { got[0] = l; got[1] = t; })).onProgressUpdate(5, 9);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, got[0]);
        assertEquals(9, got[1]);

        Object[] sent = new Object[2];
        // Kind 7 turns onSuccess(true) into result code 0, and kind 0 turns a null success value
        // into an empty string.
        new CallbackAdapter(7, new ResultCallback<Integer, String>() {
            public void onResult(Integer code, String msg) { sent[0] = code; }
        }).onSuccess(true);
        assertEquals(0, sent[0]);
        new CallbackAdapter(0, (com.lt.plugin.SuccessCallback) v -> sent[1] = v).onSuccess(null);
        assertEquals("", sent[1]);

        // MiscHelper's kind picks the collection: 1 a ConcurrentHashMap, 2 a TreeSet, 0 a
        // LinkedHashMap.
        assertTrue(new MiscHelper(1).construct() instanceof ConcurrentHashMap);
        assertTrue(new MiscHelper(2).construct() instanceof TreeSet);
        assertTrue(new MiscHelper(0).construct() instanceof LinkedHashMap);

        WebActivity a = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebActivityListener l = new WebActivityListener(a);
        Shadows.shadowOf(a.webView).setCanGoBack(true);
        // With history available, a false result blocks going back, while a null result goes back
        // once.
        l.onGoBack(false, true);
        assertEquals(0, Shadows.shadowOf(a.webView).getGoBackInvocations());
        l.onGoBack(null, true);
        assertEquals(1, Shadows.shadowOf(a.webView).getGoBackInvocations());
        // A false close request must leave the activity running.
        l.onCloseRequested(false);
        assertFalse(a.isFinishing());
    }
}
