/* Stand-in for the HTTP library's response listener. */
package http;

import web.WebResponse;

public interface ResponseListener {
    void handleResponse(WebResponse response);
}
