/* Stand-in for the async server's session: its listener is told when it stops. */
package event;

public class Session {
    public interface Listener {
        void onStop();
    }
}
