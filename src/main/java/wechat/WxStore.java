package wechat;

import com.lt.plugin.ResultCallback;

import java.util.HashMap;

/**
 * WeChat state shared by the plugin: the registered app id and the callbacks waiting for WeChat's
 * answer, by operation key.
 */
public final class WxStore {
    public static String registeredAppId;
    public static String appId;
    public static final HashMap<String, Object> callbacks = new HashMap<>();

    public static void putCallback(String key, Object callback) {
        callbacks.put(key, callback);
    }

    /** Answers the callback waiting under the key, once, with WeChat's code and data. */
    @SuppressWarnings("unchecked")
    public static void answer(String key, int code, String data) {
        Object callback = callbacks.remove(key);
        if (callback instanceof ResultCallback) {
            ((ResultCallback<Integer, String>) callback).onResult(code, data);
        }
    }
}
