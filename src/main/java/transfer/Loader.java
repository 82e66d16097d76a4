/*
 * Gets a finished load's result and whether something already handled it.
 */
package transfer;

public final class Loader {
    public interface Listener {
        void onFinished(Object result, boolean handled);
    }
}
