/* Stand-in for the async HTTP library's future: its request and failure callback. */
package async;

public class ResponseFuture {
    public interface Callback {
        void onFailure(Exception error, Object result);
    }

    public static class Request {
        public final String url;

        public Request(String url) { this.url = url; }
    }
}
