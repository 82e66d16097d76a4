/* Stand-in for Material NavigationView: a vertical list of a header and one row per menu item, rebuilt on layout when an item changed; tapping a row calls the selection listener. */
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private final LinearLayout items;
    private OnNavigationItemSelectedListener listener;
    private ColorStateList textColor, iconTint;
    private int shown = -1;
    private final java.util.ArrayList<View> headers = new java.util.ArrayList<>();

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The menu attribute in the XML is not read here, unlike in NavigationView.
        menu = new PopupMenu(context, this).getMenu();
        items = new LinearLayout(context);
        items.setOrientation(VERTICAL);
        addView(items);
    }

    public Menu getMenu() { return menu; }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener l) { listener = l; }

    public void setItemTextColor(ColorStateList c) { textColor = c; shown = -1; }

    public void setItemIconTintList(ColorStateList c) { iconTint = c; shown = -1; }

    public View inflateHeaderView(int layout) {
        View header = inflate(getContext(), layout, null);
        addView(header, 0);
        headers.add(header);
        return header;
    }

    public View getHeaderView(int index) { return headers.get(index); }

    /** The items' titles and icons, which the rows show. */
    private int state() {
        int state = menu.size();
        for (int i = 0; i < menu.size(); i++) {
            state = 31 * state + java.util.Objects.hash(menu.getItem(i).getTitle(), menu.getItem(i).getIcon());
        }
        return state;
    }

    /** Rebuilds the rows when the menu changed since the last measure. */
    @Override
    protected void onMeasure(int w, int h) {
        int state = state();
        if (shown != state) {
            items.removeAllViews();
            // Makes a row for every item, including items set invisible; NavigationView leaves out
            // items that are not visible.
            for (int i = 0; i < menu.size(); i++) {
                final MenuItem item = menu.getItem(i);
                TextView row = new TextView(getContext());
                row.setText(item.getTitle());
                row.setPadding(32, 24, 32, 24);
                if (textColor != null) row.setTextColor(textColor);
                if (item.getIcon() != null) {
                    if (iconTint != null) item.getIcon().setTintList(iconTint);
                    row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
                }
                // The listener's result is ignored here; NavigationView uses a true result to mark
                // the item checked.
                row.setOnClickListener(v -> { if (listener != null) listener.onNavigationItemSelected(item); });
                items.addView(row);
            }
            shown = state;
        }
        super.onMeasure(w, h);
    }
}
