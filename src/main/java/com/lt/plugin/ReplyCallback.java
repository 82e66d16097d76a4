package com.lt.plugin;

/**
 * Receives a plugin action's answer: code 0 on success, and the data or message.
 */
public interface ReplyCallback extends ResultCallback<Integer, String> {
}
