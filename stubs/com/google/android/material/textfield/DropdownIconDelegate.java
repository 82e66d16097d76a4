/* Stand-in for Material's dropdown end-icon delegate: the icon follows the popup state. */
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class DropdownIconDelegate {
    public final AutoCompleteTextView autoCompleteTextView;
    public boolean popupShowing;
    public boolean iconChecked;

    public DropdownIconDelegate(AutoCompleteTextView view) { autoCompleteTextView = view; }

    public void updateIconState(boolean showing) { iconChecked = showing; }
}
