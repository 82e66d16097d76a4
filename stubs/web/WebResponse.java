/* Stand-in for the HTTP library's response: status code and body. */
package web;

public class WebResponse {
    public final int code;
    public final WebBody body;

    public WebResponse(int code, WebBody body) { this.code = code; this.body = body; }
}
