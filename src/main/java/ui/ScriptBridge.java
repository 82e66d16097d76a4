/*
 * Runs page requests against plugin objects by reflection. call moves the work to the view's
 * thread. invoke parses the request, handles the two built-in app actions, then runs the first
 * public non-static plugin method named by the action, with each argument built by argument. It
 * answers with the return value, 404 for a missing plugin or action, or 500 for any exception.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;

import app.browser.menu.WebViewCallback;

import com.lt.app.App;
import com.lt.app.AppUtils;
import com.lt.app.PhotoViewCallback;
import com.lt.plugin.BaseActivity;
import com.lt.plugin.PluginContext;
import com.lt.plugin.PluginManager;
import com.lt.plugin.ResultCallback;
import com.lt.plugin.Tools;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import js.JsCallback;
import model.PageElement;

import org.json.JSONObject;

import web.BrowserView;

/**
 * The page's way to the plugins, as window.LTApp.call(json, callbackId), where json is
 * {"plugin":..., "action":..., "params":{...}}. The plugin's public method named by action runs with
 * its arguments made from params (the JSON itself, a context, the callback, or a parameter object
 * whose fields take the values of the same names). The answer comes back through
 * window.ltReply(callbackId, code, data). Plugin "app" has the built-in actions scan and photos.
 */
public final class ScriptBridge {
    public interface Invoker {
        void invoke(String json, JsCallback callback, boolean needResult);
    }

    public final BrowserView webView;
    public final Activity activity;

    public ScriptBridge(BrowserView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    @JavascriptInterface
    public void call(String json, String callbackId) {
        PageElement element = new PageElement();
        // A missing or empty callbackId means the page wants no answer.
        element.needResult = callbackId != null && !callbackId.isEmpty();
        JsCallback callback = new JsCallback(webView, callbackId);
        // Bridge calls arrive on a WebView background thread; posting moves the dispatch to the
        // thread that owns the view.
        webView.post(() -> new WebViewCallback((Invoker) this::invoke, element, callback, 1).onResult(json));
    }

    public void invoke(String json, JsCallback callback, boolean needResult) {
        // Without needResult, replies go to an anonymous ResultCallback that overrides nothing,
        // not to the page.
        ResultCallback<Integer, String> reply = needResult ? callback : new ResultCallback<Integer, String>() {
        };
        try {
            JSONObject o = new JSONObject(json);
            String name = o.optString("plugin");
            String action = o.optString("action");
            // A request without params still gets an empty object, so argument and fill never see
            // null.
            JSONObject params = o.optJSONObject("params") != null ? o.optJSONObject("params") : new JSONObject();
            if (name.equals("app") && action.equals("scan")) {
                AppUtils.startScan((BaseActivity) activity, null, null);
                return;
            }
            if (name.equals("app") && action.equals("photos")) {
                new PhotoViewCallback(App.getConfig(), activity).onReceiveValue(params.toString());
                return;
            }
            Object plugin = PluginManager.getPlugin(name);
            if (plugin == null) {
                Tools.promptMissingPlugin(activity, "", name);
                reply.onResult(404, "no plugin " + name);
                return;
            }
            // getMethods includes inherited public methods and returns them in no fixed order, so
            // if a plugin overloads an action name, which overload runs is not fixed.
            for (Method m : plugin.getClass().getMethods()) {
                if (m.getName().equals(action) && !Modifier.isStatic(m.getModifiers())) {
                    Class<?>[] types = m.getParameterTypes();
                    Object[] args = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        args[i] = argument(types[i], params, callback);
                    }
                    Object result = m.invoke(plugin, args);
                    // Void methods send nothing here and can reply only through a JsCallback
                    // argument; a null return is sent as "null".
                    if (m.getReturnType() != void.class) {
                        reply.onResult(0, String.valueOf(result));
                    }
                    return;
                }
            }
            reply.onResult(404, "no action " + action);
        } catch (Exception e) {
            e.printStackTrace();
            // Method.invoke wraps exceptions thrown by the plugin method, so the cause is sent
            // when there is one.
            reply.onResult(500, String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }

    Object argument(Class<?> type, JSONObject params, JsCallback callback) throws Exception {
        // The order matters: a parameter typed Object also passes the JsCallback test and gets the
        // callback, and App is matched before the general Context test.
        if (type == JSONObject.class) {
            return params;
        } else if (type.isAssignableFrom(JsCallback.class)) {
            return callback;
        } else if (type == App.class) {
            return App.instance;
        } else if (Context.class.isAssignableFrom(type)) {
            return new PluginContext(activity);
        }
        // Any other type needs a no-argument constructor, and the new object is filled from the
        // whole params object.
        return fill(type.getDeclaredConstructor().newInstance(), params);
    }

    /** Sets each public field of obj from the JSON value of the same name. */
    static Object fill(Object obj, JSONObject o) throws Exception {
        for (Field f : obj.getClass().getFields()) {
            String n = f.getName();
            Class<?> t = f.getType();
            // An absent key leaves the field at its default, and static fields are never set.
            if (!o.has(n) || Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            if (t == String.class) {
                f.set(obj, o.getString(n));
            } else if (t == int.class) {
                f.setInt(obj, o.getInt(n));
            } else if (t == boolean.class) {
                f.setBoolean(obj, o.getBoolean(n));
            } else if (t == Bitmap.class) {
                f.set(obj, AppUtils.decodeBitmap(o.getString(n)));
            } else if (o.opt(n) instanceof JSONObject) {
                // A content object names its kind, e.g. {"kind":"Webpage"} for WebpageContent.
                JSONObject c = o.getJSONObject(n);
                // The class is looked up inside obj's own class, not the field's type: for obj of
                // class a.ShareParams and kind Webpage this is a.ShareParams$WebpageContent,
                // filled recursively from the nested object.
                String kind = obj.getClass().getName() + "$" + c.optString("kind") + "Content";
                f.set(obj, fill(Class.forName(kind).getDeclaredConstructor().newInstance(), c));
            } else {
                // Other types get the raw JSON value; a value that does not fit makes set throw,
                // which invoke reports as 500.
                f.set(obj, o.get(n));
            }
        }
        return obj;
    }
}
