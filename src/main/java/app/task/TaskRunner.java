/*
 * Performs one deferred action on a stored target, chosen by the integer code given to the
 * constructor, so a single Runnable type can be posted for many jobs. run() switches on the code
 * and casts target to the type that branch needs, so a mismatched pair fails with
 * ClassCastException only when it runs. Codes 0 to 15 have their own branches, and any other
 * value, negative ones included, treats target as a CarouselLayoutManager.
 */
package app.task;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.browser.menu.ActionDispatcher;
import app.browser.menu.TimedProgress;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.DropdownIconDelegate;
import com.google.android.material.textfield.TextInputLayout;

import component.DialogHost;
import component.HostActivity;

import content.ContextHelper;

import control.Toggle;

import drag.DragController;

import java.lang.reflect.Method;
import java.nio.channels.Selector;
import java.util.Timer;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import lifecycle.ActivityRestarter;
import lifecycle.CallbackRemover;
import lifecycle.TokenBinder;

import server.SelectorWaker;

import widget.DeferredAction;

public final class TaskRunner implements Runnable
{
    /**
     * Object the chosen branch casts and acts on; its required type depends on code.
     */
    public final Object target;
    /**
     * Action code switched on by run().
     */
    public final int code;

    public TaskRunner(int code, Object target)
    {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch (code)
        {
        case 0:
            ((DrawerLayout)target).closeDrawers(false);
            return;
        case 1:
            ((HostActivity)target).invalidateOptionsMenu();
            return;
        case 2:
            // Code 2 runs the pending runnable at most once. It is cleared only after run()
            // returns, so one that throws stays set for a later retry, and a null runnable makes
            // this a no-op.
            HostActivity.PendingRunnable pending = (HostActivity.PendingRunnable)target;
            Runnable runnable = pending.runnable;
            if (runnable != null)
            {
                runnable.run();
                pending.runnable = null;
            }
            return;
        case 3:
            DialogHost.runPosted((DialogHost)target);
            break;
        case 4:
            SelectorWaker waker = (SelectorWaker)target;
            try
            {
                AtomicBoolean waking = waker.waking;
                Semaphore semaphore = waker.semaphore;
                // Only a caller that gets a permit without waiting goes on past the first wakeup
                // to the extra wake-ups below.
                boolean acquired = semaphore.tryAcquire();
                Selector selector = waker.selector;
                selector.wakeup();
                if (acquired)
                {
                    // getAndSet lets just one run at a time own the polling loop; a run that finds
                    // the flag already set only wakes the selector again.
                    if (waking.getAndSet(true))
                    {
                        selector.wakeup();
                    } else
                    {
                        // poll the semaphore for up to 100 rounds before waking the selector again
                        int tries = 0;
                        try
                        {
                            // Each round waits at most 10 ms and counts whether or not a permit
                            // arrived, so the loop takes about 100 × 10 ms = 1 s at most; an
                            // interrupt ends it early, and one last wakeup follows either way.
                            while (tries < 100)
                            {
                                try
                                {
                                    semaphore.tryAcquire(10L, TimeUnit.MILLISECONDS);
                                    tries++;
                                    continue;
                                }
                                catch (InterruptedException e)
                                {
                                }
                                break;
                            }
                            selector.wakeup();
                        }
                        finally
                        {
                            // Clearing the flag in finally lets later runs start a new loop even
                            // if wakeup throws; the outer catch swallows all exceptions.
                            waking.set(false);
                        }
                    }
                }
            }
            catch (Exception e)
            {
            }
            return;
        case 5:
            TimedProgress progress = (TimedProgress)target;
            synchronized (progress)
            {
                // Each run adds 200 to elapsed while holding the progress lock. With a duration of
                // 1000, the fifth run reaches it, finishes the dispatcher with false and cancels
                // the timer; nulling timer keeps later runs from cancelling it again.
                progress.elapsed = progress.elapsed + 200;
                progress.update();
                if (progress.elapsed >= progress.duration)
                {
                    ActionDispatcher dispatcher = progress.dispatcher;
                    if (dispatcher != null)
                    {
                        dispatcher.finish(false);
                    }
                    Timer timer = progress.timer;
                    if (timer != null)
                    {
                        timer.cancel();
                        progress.timer = null;
                    }
                }
            }
            break;
        case 6:
            ((Dialog)target).dismiss();
            return;
        case 7:
            Activity activity = (Activity)target;
            // Code 7 leaves a finishing activity alone; API 28 and above always use plain
            // recreate().
            if (!activity.isFinishing())
            {
                Handler handler = ActivityRestarter.mainHandler;
                Method method = ActivityRestarter.relaunchMethod;
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.P)
                {
                    activity.recreate();
                } else
                {
                    // use the reflective hooks when they are available, else a plain recreate
                    if (!((sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1) && method == null || ActivityRestarter.stopHook == null && ActivityRestarter.altStopHook == null))
                    {
                        try
                        {
                            // If the reflected token or instrumentation is null, nothing returns
                            // here and control drops to the plain recreate() after this block.
                            Object token = ActivityRestarter.tokenField.get(activity);
                            if (token != null)
                            {
                                Object instrumentation = ActivityRestarter.instrumentationField.get(activity);
                                if (instrumentation != null)
                                {
                                    Application application = activity.getApplication();
                                    // The watcher is registered before the restart, and a
                                    // TokenBinder for it and the token is posted to the main
                                    // handler, so that step runs only when the handler's looper
                                    // reaches it.
                                    ActivityRestarter.LifecycleWatcher watcher = new ActivityRestarter.LifecycleWatcher(activity);
                                    application.registerActivityLifecycleCallbacks(watcher);
                                    handler.post(new TokenBinder(watcher, token));
                                    boolean shouldCallOnStop;
                                    // Only API 26 and 27 use the reflected relaunch method; older
                                    // versions that pass the hook check call recreate() while the
                                    // watcher is registered.
                                    if (sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1)
                                    {
                                        shouldCallOnStop = true;
                                    } else
                                    {
                                        shouldCallOnStop = false;
                                    }
                                    try
                                    {
                                        if (!shouldCallOnStop)
                                        {
                                            activity.recreate();
                                        } else
                                        {
                                            // The nine arguments must match the reflected method's
                                            // parameters; a mismatch makes invoke throw, and the
                                            // catch below falls back to recreate().
                                            method.invoke(instrumentation, new Object[] {
                                                token, null, null, 0, false, null, null, false, false
                                            });
                                        }
                                    }
                                    finally
                                    {
                                        // Removal is posted, not done at once, so it runs after
                                        // the earlier TokenBinder post on the same handler, and it
                                        // is posted even when the restart throws.
                                        handler.post(new CallbackRemover(application, watcher));
                                    }
                                    return;
                                }
                            }
                        }
                        catch (Throwable ex)
                        {
                            // fall back to a plain recreate below
                        }
                    }
                    activity.recreate();
                }
            }
            break;
        case 8:
            View view = (View)target;
            InputMethodManager inputMethodManager = ContextHelper.getSystemService(view.getContext(), InputMethodManager.class);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            break;
        case 9:
            ((Toggle)target).set(true);
            return;
        case 10:
            Toolbar toolbar = (Toolbar)target;
            MenuItemImpl expandedItem;
            // Code 10 collapses the toolbar's expanded action view; with no presenter or no
            // expanded item nothing happens.
            if (toolbar.mExpandedMenuPresenter == null)
            {
                expandedItem = null;
            } else
            {
                expandedItem = toolbar.mExpandedMenuPresenter.mCurrentExpandedItem;
            }
            if (expandedItem != null)
            {
                expandedItem.collapseActionView();
            }
            return;
        case 11:
            ((DeferredAction)target).perform();
            return;
        case 12:
            SideSheetBehavior.StateSettlingTracker tracker = (SideSheetBehavior.StateSettlingTracker)target;
            tracker.isContinueSettlingRunnablePosted = false;
            SideSheetBehavior behavior = tracker.behavior;
            DragController dragController = behavior.dragController;
            // Code 12 asks settle() only when a drag controller exists. A true result hands
            // tracker.continueSettlingToState its stored targetState; otherwise
            // behavior.setStateInternal gets that value, but only when behavior.state equals 2.
            if (dragController != null && dragController.settle())
            {
                tracker.continueSettlingToState(tracker.targetState);
                return;
            }
            if (behavior.state == 2)
            {
                behavior.setStateInternal(tracker.targetState);
                return;
            }
            break;
        case 13:
            MaterialButton.updateDrawableState((MaterialButton)target);
            return;
        case 14:
            DropdownIconDelegate delegate = (DropdownIconDelegate)target;
            // The popup state is read once and used for both the icon and the cached popupShowing
            // field, so the two cannot disagree.
            boolean flag = delegate.autoCompleteTextView.isPopupShowing();
            delegate.updateIconState(flag);
            delegate.popupShowing = flag;
            return;
        case 15:
            ((TextInputLayout)target).inputFrame.requestLayout();
            return;
        default:
            ((CarouselLayoutManager)target).requestLayout();
            break;
        }

    }
}
