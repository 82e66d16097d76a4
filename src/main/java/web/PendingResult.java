/*
 * A pending action that the user either confirms or cancels.
 */
package web;

public interface PendingResult {
    void confirm();

    void cancel();
}
