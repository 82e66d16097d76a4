/* Stand-in for the AndroidX Fragment: arguments, its manager ᴵ, a view made by onCreateView and put in a container. */
package h1;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class k_2 {
    public v_2 ᴵ;
    public Bundle args;
    public String tag;
    public View view;

    /** Instantiates the named fragment class with the given arguments. */
    public static k_2 ˑ(Context context, String className, Bundle args) {
        try {
            k_2 fragment = (k_2) Class.forName(className).getDeclaredConstructor().newInstance();
            fragment.args = args;
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }

    public View onCreateView(Context context) { return null; }

    public void onAdded() {}

    public Activity ˆ() { return ᴵ == null ? null : ᴵ.activity; }

    public v_2 ˈ() { return ᴵ; }
}
