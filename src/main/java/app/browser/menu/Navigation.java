package app.browser.menu;

public final class Navigation {
    public interface BackNavigationListener {
        /** Handles a back request; false leaves it unconsumed. */
        boolean openFragment(boolean strict);
    }
}
