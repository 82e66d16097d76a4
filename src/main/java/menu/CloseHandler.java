package menu;

public final class CloseHandler {
    public interface BackNavigationListener {
        /** true closes the page. */
        void onCloseRequested(boolean confirmed);
    }
}
