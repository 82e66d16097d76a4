/*
 * Holds a listener interface that receives one value on success.
 */
package dialog;

public final class ActionDialog {
    public interface Listener {
        void onSuccess(Object value);
    }
}
