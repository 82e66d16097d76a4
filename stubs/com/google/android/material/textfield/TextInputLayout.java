/* Stand-in for Material TextInputLayout: only its inner edit frame ʿ. */
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    public View ʿ;

    public TextInputLayout(View frame) { ʿ = frame; }
}
