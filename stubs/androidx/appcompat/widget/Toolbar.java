/* Stand-in for AppCompat Toolbar: only the presenter holding the expanded menu item. */
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuItemImpl;

public class Toolbar {
    public ExpandedMenuPresenter mExpandedMenuPresenter;

    public static class ExpandedMenuPresenter {
        public MenuItemImpl mCurrentExpandedItem;
    }
}
