package app.browser.menu;

import android.widget.ProgressBar;

import java.util.Timer;

/**
 * Progress that fills over duration ms, 200 ms a step, then finishes the dispatcher.
 */
public final class TimedProgress {
    public final ProgressBar bar;
    public final int duration;
    public int elapsed;
    public ActionDispatcher dispatcher;
    public Timer timer;

    public TimedProgress(ProgressBar bar, int duration) {
        this.bar = bar;
        this.duration = duration;
    }

    public void update() {
        bar.post(() -> bar.setProgress(Math.min(100, elapsed * 100 / duration)));
    }
}
