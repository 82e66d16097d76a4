/*
 * Forwards a code and data to ResultSender for a reply callback.
 */
package com.lt.plugin;

public final class PluginResponse {
    public static void send(int code, String data, ReplyCallback callback, boolean keep) {
        ResultSender.send(code, data, callback, keep);
    }
}
