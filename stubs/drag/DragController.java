/* Stand-in for the ViewDragHelper used by SideSheetBehavior: settle() reports whether a settle is still running. */
package drag;

public class DragController {
    public int remaining;

    public boolean settle() { return remaining-- > 0; }
}
