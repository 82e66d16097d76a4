/* Stand-in for AndroidX GravityCompat: the relative START gravity. */
package androidx.core.view;

public final class GravityCompat {
    public static final int START = android.view.Gravity.START;
}
