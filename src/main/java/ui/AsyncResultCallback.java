/*
 * Takes the result of asynchronous work as one untyped object.
 */
package ui;

public interface AsyncResultCallback {
    void onResult(Object result);
}
