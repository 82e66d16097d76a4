/*
 * Handles a saved payload, or the error that stopped the save.
 */
package ui;

import model.Payload;

public interface SaveResultHandler {
    void handle(Payload payload, Exception error);
}
