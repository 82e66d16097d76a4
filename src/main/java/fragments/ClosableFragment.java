package fragments;

/**
 * A fragment that closes itself through RunnableTask.
 */
public class ClosableFragment extends h1.k_2 {
    public void close() {
        new com.lt.app.RunnableTask(2, this).run();
    }
}
