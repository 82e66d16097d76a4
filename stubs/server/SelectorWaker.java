/* Stand-in for the async server's selector waker state. */
package server;

import java.nio.channels.Selector;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public class SelectorWaker {
    public final AtomicBoolean waking = new AtomicBoolean();
    public final Semaphore semaphore = new Semaphore(0);
    public final Selector selector;

    public SelectorWaker(Selector selector) { this.selector = selector; }
}
