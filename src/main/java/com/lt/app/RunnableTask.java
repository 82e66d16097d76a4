/*
 * Runnable whose action is chosen by kind, with the payload cast to the type that kind expects.
 * Kind 0 dismisses a LoadingDialog if it is still showing. Kind 1 calls a method on the TSnackbar
 * held by a topsnackbar c_2 payload. Any other kind works on a ClosableFragment's manager and then
 * builds and runs a transaction on that fragment.
 */
package com.lt.app;

import android.os.Handler;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerImpl;

import com.lt.plugin.topsnackbar.TSnackbar;

import fragments.ClosableFragment;

import ui.LoadingDialog;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object payload;

    public RunnableTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i2 = this.kind;
        Object obj = this.payload;
        switch (i2) {
            case 0:
                LoadingDialog loadingDialog = (LoadingDialog) obj;
                // The check skips dismissing a dialog that is already gone.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                return;
            case 1:
                TSnackbar tSnackbar = ((com.lt.plugin.topsnackbar.c_2) obj).ʻ;
                Handler handler = TSnackbar.ʿ;
                tSnackbar.ʽ();
                return;
            default:
                // The payload must be a ClosableFragment, or the cast throws ClassCastException.
                Fragment fragment = (ClosableFragment) obj;
                FragmentManagerImpl manager = fragment.fragmentManager;
                manager.enqueueAction(manager.new PopBackStackState(-1, 0), false);
                // The manager field is read again after the previous call, instead of reusing the
                // earlier reference.
                FragmentManagerImpl currentManager = fragment.fragmentManager;
                BackStackRecord transaction = new BackStackRecord(currentManager);
                transaction.remove(fragment);
                transaction.commitInternal(true);
        }
    }
}
