/* Stand-in for Material MaterialButton: updateDrawableState refreshes the button's drawable state. */
package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

public class MaterialButton extends Button {
    public MaterialButton(Context context) { super(context); }

    public static void updateDrawableState(MaterialButton button) { button.refreshDrawableState(); }
}
