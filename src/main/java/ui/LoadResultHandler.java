/*
 * Handles a loaded payload, or the error that stopped its load.
 */
package ui;

import model.Payload;

public interface LoadResultHandler {
    void handle(Payload payload, Exception error);
}
