/* Stand-in for the async server's connection: stop() closes it. */
package server;

public class Connection {
    public boolean open = true;

    public void stop() { open = false; }
}
