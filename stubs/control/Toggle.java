/* Stand-in for a two-state control of the widget library. */
package control;

public class Toggle {
    public boolean on;

    public void set(boolean value) { on = value; }
}
