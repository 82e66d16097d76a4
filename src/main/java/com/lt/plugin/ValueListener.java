/*
 * Callback that receives a single value of type T.
 */
package com.lt.plugin;

public interface ValueListener<T> {
    void onValue(T value);
}
