/* Stand-in for AndroidX OnReceiveContentListener on a view: returns what it did not take, or null. */
package widget;

public interface ContentReceiverView {
    Object onReceiveContent(Object payload);
}
