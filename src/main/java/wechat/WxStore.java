package wechat;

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
}
