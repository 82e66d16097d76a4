package com.lt.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lt.plugin.PluginManager;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import ui.ScriptBridge;

/** Starts the app's WebActivity, runs the main looper and serves HTTP on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    HttpServer server;
    /** Bodies served at these paths instead of serve's body. */
    final Map<String, byte[]> paths = new java.util.HashMap<>();

    org.robolectric.android.controller.ActivityController<WebActivity> started;

    WebActivity start() {
        started = Robolectric.buildActivity(WebActivity.class).setup();
        WebActivity a = started.get();
        idle(0);
        return a;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until cond holds, for at most 5 s. */
    static void await(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(0);
        }
    }

    /** Serves body with status at every path; headers seen go into seen. Returns the base URL. */
    String serve(int status, byte[] body, Map<String, String> seen) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", x -> {
            if (seen != null) {
                x.getRequestHeaders().forEach((k, v) -> seen.put(k.toLowerCase(), v.get(0)));
            }
            byte[] b = paths.getOrDefault(x.getRequestURI().getPath(), body);
            x.sendResponseHeaders(status, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    static ShadowWebView web(WebActivity a) {
        return shadowOf(a.webView);
    }

    /** Calls a plugin as the page does; returns the script that answers the page. */
    static String call(WebActivity a, String json) {
        ((ScriptBridge) web(a).getJavascriptInterface("LTApp")).call(json, "cb");
        idle(0);
        return web(a).getLastEvaluatedJavascript();
    }

    @After
    public void tearDown() {
        PluginManager.plugins.clear();
        // The pay answer's receiver is registered once per application, as payRespAction is set.
        com.lt.plugin.wx.Wx.payRespAction = null;
        if (server != null) {
            server.stop(0);
        }
    }
}
