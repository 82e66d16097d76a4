/*
 * A one-method callback that takes a value and returns a result.
 */
package com.lt.plugin;

public interface Callback {
    Object invoke(Object value);
}
