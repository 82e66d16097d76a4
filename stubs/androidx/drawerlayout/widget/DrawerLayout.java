/* Stand-in for AndroidX DrawerLayout: a FrameLayout whose START/END-gravity children are drawers shown when open and hidden when closed. */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import viewcompat.WindowInsetsWrapper;

public class DrawerLayout extends FrameLayout {
    public WindowInsetsWrapper lastInsets;
    public boolean drawStatusBarBackground;

    public DrawerLayout(Context context) { super(context); }

    public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(int width, int height) { super(width, height); }
    }

    public static boolean isDrawerView(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (!(p instanceof FrameLayout.LayoutParams) || ((FrameLayout.LayoutParams) p).gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) return false;
        int g = Gravity.getAbsoluteGravity(((FrameLayout.LayoutParams) p).gravity, view.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return g == Gravity.LEFT || g == Gravity.RIGHT;
    }

    /** Lock mode of a drawer; this stand-in never locks, so it is 0 (unlocked). */
    public int getDrawerLockMode(View view) { return 0; }

    /**
     * Shows the drawer at once and ignores animate.
     */
    public void openDrawer(View view, boolean animate) { view.setVisibility(VISIBLE); }

    public void closeDrawers(boolean peekingOnly) {
        for (int i = 0; i < getChildCount(); i++) if (isDrawerView(getChildAt(i))) getChildAt(i).setVisibility(GONE);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (isDrawerView(child)) child.setVisibility(GONE);
    }

    View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            // Matches the raw gravity value, so START does not find a LEFT drawer; DrawerLayout
            // compares absolute gravities.
            if (isDrawerView(c) && ((FrameLayout.LayoutParams) c.getLayoutParams()).gravity == gravity) return c;
        }
        return null;
    }

    public boolean isDrawerOpen(int gravity) {
        View d = drawer(gravity);
        return d != null && d.getVisibility() == VISIBLE;
    }

    /**
     * A missing drawer is silently ignored here, whereas DrawerLayout's openDrawer and closeDrawer
     * throw IllegalArgumentException.
     */
    public void openDrawer(int gravity) { View d = drawer(gravity); if (d != null) openDrawer(d, true); }

    public void closeDrawer(int gravity) { View d = drawer(gravity); if (d != null) d.setVisibility(GONE); }
}
