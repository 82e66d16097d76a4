package ui;

public interface PresentCallback {
    /** The present_result of the activity shown. */
    void onResult(String result);
}
