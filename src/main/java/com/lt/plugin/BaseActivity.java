package com.lt.plugin;

import android.content.Intent;

/**
 * Activity base that hands activity results to one listener.
 */
public class BaseActivity extends h1.m_2 {
    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public ActivityResultListener resultListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultListener != null) {
            resultListener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
