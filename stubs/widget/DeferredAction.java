/* Stand-in for a widget library's deferred action: perform() runs the wrapped runnable. */
package widget;

public class DeferredAction {
    public Runnable action;

    public void perform() { if (action != null) action.run(); }
}
