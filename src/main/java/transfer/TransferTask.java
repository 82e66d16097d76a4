/*
 * Lets a transfer be told that its payload failed, with the error.
 */
package transfer;

import model.Payload;

public interface TransferTask {
    void handleFailure(Payload payload, Exception error);
}
