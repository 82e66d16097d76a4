package ui;

/**
 * A load that runs behind a loading dialog; future is set once it starts.
 */
public final class LoadingTask {
    public t5.a_2 future;
}
