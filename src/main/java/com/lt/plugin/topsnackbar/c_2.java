package com.lt.plugin.topsnackbar;

public final class c_2 {
    public final TSnackbar ʻ;

    public c_2(TSnackbar snackbar) {
        ʻ = snackbar;
    }
}
