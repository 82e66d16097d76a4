/*
 * Holds the TSnackbar it was made for.
 */
package com.lt.plugin.topsnackbar;

public final class DismissCallback {
    public final TSnackbar snackbar;

    public DismissCallback(TSnackbar snackbar) {
        this.snackbar = snackbar;
    }
}
