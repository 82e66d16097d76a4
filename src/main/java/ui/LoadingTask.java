package ui;

import async.future.Cancellable;

/**
 * A load that runs behind a loading dialog; future is set once it starts.
 */
public final class LoadingTask {
    public Cancellable future;
}
