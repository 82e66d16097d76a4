/*
 * Delivers plugin results back to a web page by running window.ltReply(id, code, data) in the
 * browser view. A single-value result becomes code 0 with the value as text, and null as "".
 */
package js;

import callback.LoginCallback;

import com.lt.plugin.PluginCallback;
import com.lt.plugin.ReplyCallback;

import org.json.JSONObject;

import web.BrowserView;

/**
 * Answers a page's plugin call: runs window.ltReply(id, code, data) in the page.
 */
public final class JsCallback implements ReplyCallback, PluginCallback, LoginCallback {
    public final BrowserView webView;
    public final String id;

    public JsCallback(BrowserView webView, String id) {
        this.webView = webView;
        this.id = id;
    }

    @Override
    public void onResult(Object value) {
        onResult(0, value == null ? "" : String.valueOf(value));
    }

    @Override
    public void onResult(Integer code, String data) {
        // JSONObject.quote turns the id and data into escaped JS string literals; the ltReply
        // check skips pages that do not define it.
        String js = "window.ltReply&&ltReply(" + JSONObject.quote(id) + "," + code + "," + JSONObject.quote(data) + ")";
        // post queues the script on the view's thread, so results can come from any thread.
        webView.post(() -> webView.evaluateJavascript(js, null));
    }
}
