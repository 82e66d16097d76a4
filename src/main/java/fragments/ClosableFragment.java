package fragments;

import androidx.fragment.app.Fragment;

/**
 * A fragment that closes itself through RunnableTask.
 */
public class ClosableFragment extends Fragment {
    public void close() {
        new com.lt.app.RunnableTask(2, this).run();
    }
}
