/*
 * Callback type that takes an integer code and a string message.
 */
package com.lt.plugin;

public interface PluginCallback extends ResultCallback<Integer, String> {
}
