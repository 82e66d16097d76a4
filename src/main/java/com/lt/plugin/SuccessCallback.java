/*
 * Callback that receives a single value.
 */
package com.lt.plugin;

public interface SuccessCallback {
    void onSuccess(Object value);
}
