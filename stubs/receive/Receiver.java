/* Stand-in for a broadcast-receiver helper: its listener is told when it becomes active or not. */
package receive;

public class Receiver {
    public interface Listener {
        void setActive(boolean active);
    }
}
