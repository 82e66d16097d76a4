/*
 * Answers drawer taps by closing the drawer first and then acting on the item: group-1 items look
 * up their URL by item id, the rest switch on item id, and the tap is reported as handled on every
 * path.
 */
package app.browser.menu;

import android.app.Activity;
import android.view.MenuItem;

import app.task.CallbackAdapter;

import com.google.android.material.navigation.NavigationView;
import com.lt.app.AppActivity;
import com.lt.app.AppUtils;

import ui.ShareHelper;

/**
 * Runs a drawer entry: a custom entry (group 1) opens its URL; the built-in ones (group 2) share
 * the page, reload it, clear the cache, scan or exit.
 */
public final class NavSelectListener implements NavigationView.OnNavigationItemSelectedListener {
    public final DrawerNavigation navigation;

    public NavSelectListener(DrawerNavigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        navigation.closeDrawer();
        if (item.getGroupId() == 1) {
            // The item id is the index into config.ms, so a custom entry with id 2 opens
            // config.ms.get(2).u.
            navigation.openUrl(0, navigation.config.ms.get(item.getItemId()).u);
            return true;
        }
        web.BrowserView view = navigation.browserView;
        switch (item.getItemId()) {
            case 0:
                ShareHelper.ShareParams p = new ShareHelper.ShareParams();
                p.title = view.getTitle();
                p.text = view.getUrl();
                ShareHelper.share(view, p);
                break;
            case 1:
                view.reload();
                break;
            case 2:
                // Clears the browser view's cache; the adapter around the drawer layout is the
                // listener told afterwards.
                CacheCleaner.clear(view, new CallbackAdapter(0, new MenuPanel(navigation.drawerLayout)));
                break;
            case 3:
                AppUtils.handleMenuScan((AppActivity) view.getContext(), view);
                break;
            // Any other id, such as 4, finishes the activity.
            default:
                ((Activity) view.getContext()).finish();
        }
        return true;
    }
}
