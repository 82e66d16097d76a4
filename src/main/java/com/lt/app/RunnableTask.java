/*
 * Runnable whose action is chosen by kind, with the payload cast to the type that kind expects.
 * Kind 0 dismisses a LoadingDialog if it is still showing. Kind 1 dismisses the TSnackbar held by
 * a topsnackbar DismissCallback payload. Any other kind works on a ClosableFragment's manager and
 * then builds and runs a transaction on that fragment.
 */
package com.lt.app;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerImpl;

import com.lt.plugin.topsnackbar.DismissCallback;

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
        switch (kind) {
            case 0:
                LoadingDialog loadingDialog = (LoadingDialog) payload;
                // The check skips dismissing a dialog that is already gone.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                return;
            case 1:
                ((DismissCallback) payload).snackbar.dismiss();
                return;
            default:
                // The payload must be a ClosableFragment, or the cast throws ClassCastException.
                Fragment fragment = (ClosableFragment) payload;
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
