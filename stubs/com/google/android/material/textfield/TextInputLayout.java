/* Stand-in for Material TextInputLayout: only its inner input frame. */
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    public View inputFrame;

    public TextInputLayout(View frame) { inputFrame = frame; }
}
