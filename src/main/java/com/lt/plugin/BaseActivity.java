package com.lt.plugin;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

/**
 * Activity base that hands activity results to one listener.
 */
public class BaseActivity extends FragmentActivity {
    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public ActivityResultListener resultListener;

    /** Starts the intent; its result, and no other, goes once to the listener. */
    public void startForResult(Intent intent, int requestCode, ActivityResultListener listener) {
        resultListener = (code, resultCode, data) -> {
            if (code == requestCode) {
                resultListener = null;
                listener.onActivityResult(code, resultCode, data);
            }
        };
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultListener != null) {
            resultListener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
