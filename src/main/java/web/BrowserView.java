package web;

import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lt.plugin.SuccessCallback;

import org.json.JSONObject;

/**
 * The app's WebView, with JavaScript and storage on.
 */
public class BrowserView extends WebView {
    /**
     * Answers to a page navigation: going back, a yes or no, a cancel or a completed load.
     */
    public interface WebViewNavigationListener {
        default void onGoBack(Object result, boolean checked) {
        }

        default void onConfirm(boolean confirmed) {
        }

        default void onCancel() {
        }

        default void onCompleted(Exception error, Object result) {
        }
    }

    public BrowserView(Context context) {
        super(context);
        WebSettings s = getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setAllowFileAccess(true);
    }

    /** The view that popups are shown over. */
    public View getViewEx() {
        return this;
    }

    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    /**
     * Calls the page's global function with the argument; the callback gets its result as text,
     * "" when the page has no such function.
     */
    public void evaluate(String function, Object argument, SuccessCallback callback) {
        String arg = argument == null ? "" : JSONObject.wrap(argument).toString();
        evaluateJavascript("(function(){return typeof " + function + "=='function'?String(" + function + "(" + arg
                + ")):''})()", value -> callback.onSuccess(unquote(value)));
    }

    static String unquote(String value) {
        try {
            return value == null || value.equals("null") ? "" : new org.json.JSONTokener(value).nextValue().toString();
        } catch (Exception e) {
            return value;
        }
    }

    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }
}
