/* Stand-in for the async library's result handler. */
package async;

public interface ResultHandler {
    void handle(Exception error, Object result);
}
