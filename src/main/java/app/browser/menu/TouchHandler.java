/*
 * Touch listener with two behaviors chosen by mode. Mode 0 records the ACTION_DOWN point on a
 * LongPressContext and lets the view handle the event. Any other mode uses the target as a
 * TapTracker and updates its timing on each ACTION_UP, without consuming the event.
 */
package app.browser.menu;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import v4.TapTracker;

public final class TouchHandler implements View.OnTouchListener {

    public final Object target;
    public final int mode;

    /**
     * target must match mode: a LongPressContext for 0, a TapTracker for anything else, or the
     * cast in onTouch throws ClassCastException.
     */
    public TouchHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                // Remember where the touch started for the long-press menu
                LongPressContext longPress = (LongPressContext) target;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    longPress.touchX = (int) event.getX();
                    longPress.touchY = (int) event.getY();
                }
                // Passing the event on to the view's own onTouchEvent keeps its normal handling,
                // long-press included, working after the coordinates are stored; a tap clicks once,
                // when it ends.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }
                return v.onTouchEvent(event);
            default:
                // Taps more than 300 ms apart are not treated as consecutive
                TapTracker tracker = (TapTracker) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long dt = SystemClock.uptimeMillis() - tracker.lastTime;
                    // A negative gap is treated like a long one; a second tap 250 ms after the
                    // first keeps flag true while update runs, a tap 400 ms later clears it first.
                    if (dt < 0 || dt > 300) {
                        tracker.flag = false;
                    }
                    tracker.update();
                    tracker.flag = true;
                    tracker.lastTime = SystemClock.uptimeMillis();
                }
                // Returning false leaves the event to the view's default handling.
                return false;
        }
    }
}
