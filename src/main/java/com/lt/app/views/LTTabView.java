/*
 * Builds one button per tab config, labelled with its n, each handing its own u to the listener
 * when tapped.
 */
package com.lt.app.views;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import settings.MenuItemConfig;

/**
 * A row of tabs; choosing one hands its URL to the listener.
 */
public final class LTTabView extends LinearLayout {
    public interface TabSelectListener {
        void onUrlSelected(String url);
    }

    public LTTabView(Context context, List<MenuItemConfig> tabs, TabSelectListener listener) {
        super(context);
        for (MenuItemConfig tab : tabs) {
            Button b = new Button(context);
            b.setText(tab.n);
            b.setOnClickListener(v -> listener.onUrlSelected(tab.u));
            // Width 0 with weight 1 splits the row evenly: four tabs each get a quarter.
            addView(b, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
