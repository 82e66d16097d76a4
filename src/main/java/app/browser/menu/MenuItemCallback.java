package app.browser.menu;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;
import async.future.FutureCallback;

/**
 * Puts a loaded icon on its drawer entry; a failed load leaves the entry without one.
 */
public final class MenuItemCallback implements FutureCallback<Object> {
    public final DrawerNavigation navigation;
    public final MenuItem item;

    public MenuItemCallback(DrawerNavigation navigation, MenuItem item) {
        this.navigation = navigation;
        this.item = item;
    }

    @Override
    public void onCompleted(Exception error, Object bitmap) {
        if (bitmap instanceof Bitmap) {
            item.setIcon(new BitmapDrawable(navigation.drawerLayout.getResources(), (Bitmap) bitmap));
            navigation.navView.requestLayout();
        }
    }
}
