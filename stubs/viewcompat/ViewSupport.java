/* Stand-in for ViewCompat.performReceiveContent. */
package viewcompat;

import widget.ContentReceiverView;

public final class ViewSupport {
    /**
     * Returns leftover content directly; AndroidX hands leftovers to the view's fallback receiver.
     */
    public static Object performReceiveContent(ContentReceiverView view, Object payload) { return view.onReceiveContent(payload); }
}
