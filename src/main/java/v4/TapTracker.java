package v4;

/**
 * Counts taps that follow each other closely: flag tells update() that this tap continues the
 * run.
 */
public class TapTracker {
    public long lastTime;
    public boolean flag;
    public int count;

    public void update() {
        count = flag ? count + 1 : 1;
    }
}
