package com.lt.plugin;

/**
 * Result of a plugin call: either one value, or a code and a message.
 */
public interface ResultCallback<A, B> {
    default void onResult(Object value) {
    }

    default void onResult(A code, B message) {
    }
}
