/* Stand-in for Material MaterialButton: ʻ refreshes the button's drawable state. */
package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

public class MaterialButton extends Button {
    public MaterialButton(Context context) { super(context); }

    public static void ʻ(MaterialButton button) { button.refreshDrawableState(); }
}
