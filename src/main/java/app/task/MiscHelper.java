/*
 * Groups static string, logging and release helpers with an instance whose type code sets the
 * behaviour of several framework callbacks: the collection made by construct(), the step taken by
 * onConfigure() and how resolveResource() reads state. applyInsets() ignores type and records
 * window insets on a DrawerLayout.
 */
package app.task;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import chain.Chain;

import com.google.gson.internal.ObjectConstructor;
import com.lt.app.App;
import com.lt.app.WebActivity;
import com.lt.plugin.ResourceResolver;
import com.tencent.mm.opensdk.utils.Log;
import com.umeng.commonsdk.debug.UMLogUtils;

import concurrent.ExecutorHelper;

import java.util.LinkedHashMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import viewcompat.InsetsListener;
import viewcompat.WindowInsetsWrapper;

public final class MiscHelper implements InsetsListener, ObjectConstructor, ResourceResolver, Chain.Configurer
{
    /**
     * Behaviour code for the instance callbacks, fixed at construction.
     */
    public final int type;

    public MiscHelper(int n_in)
    {
        type = n_in;
    }
    public static int mapErrorCode( int n)
    {
        // Codes 1 to 4 map to one less and 5 to 11 to two more, so 3 gives 2 and 7 gives 9. Any
        // other value reaches throw null, which raises NullPointerException.
        switch (n)
        {
        case 5: // '\005'
            return 7;

        case 6: // '\006'
            return 8;

        case 7: // '\007'
            return 9;

        case 8: // '\b'
            return 10;

        case 9: // '\t'
            return 11;

        case 10: // '\n'
            return 12;

        case 11: // '\013'
            return 13;

        case 1: // '\001'
            return 0;

        case 2: // '\002'
            return 1;

        case 3: // '\003'
            return 2;

        case 4: // '\004'
            return 3;
        }
        throw null;
    }

    public static String concatStrings(String s, String s1)
    {
        return s + s1;
    }

    public static String appendUrl(String s, StringBuilder stringbuilder)
    {
        // The builder is changed in place, and its whole content, not just the appended part, is
        // returned.
        stringbuilder.append(UMLogUtils.makeUrl(s));
        return stringbuilder.toString();
    }

    public static StringBuilder buildString(String s, String s1, String s2)
    {
        return (new StringBuilder(s)).append(s1).append(s2);
    }

    public static void closeQuietly(AutoCloseable autocloseable)
        throws Exception
    {
        // Branches are tried in order and the first match releases the object. Errors from close()
        // or release() reach the caller, and a null argument matches none and throws
        // IllegalArgumentException.
        if (autocloseable instanceof AutoCloseable)
        {
            autocloseable.close();
            return;
        }
        if (autocloseable instanceof ExecutorService)
        {
            ExecutorHelper.shutdown((ExecutorService)autocloseable);
            return;
        }
        if (autocloseable instanceof TypedArray)
        {
            ((TypedArray)autocloseable).recycle();
            return;
        }
        if (autocloseable instanceof MediaMetadataRetriever)
        {
            ((MediaMetadataRetriever)autocloseable).release();
            return;
        }
        if (autocloseable instanceof MediaDrm)
        {
            ((MediaDrm)autocloseable).release();
            return;
        }
        if (autocloseable instanceof DrmManagerClient)
        {
            ((DrmManagerClient)autocloseable).release();
            return;
        }
        if (autocloseable instanceof ContentProviderClient)
        {
            ((ContentProviderClient)autocloseable).release();
            return;
        } else
        {
            throw new IllegalArgumentException();
        }
    }

    public static void logException(Exception exception, StringBuilder stringbuilder, String s)
    {
        // The exception message is appended to the caller's builder, so the builder keeps it after
        // the log call.
        stringbuilder.append(exception.getMessage());
        Log.e(s, stringbuilder.toString());
    }

    public static void logError(String s, String s1, Throwable throwable)
    {
        // Note the order: s is the message prefix, followed by the throwable's toString(), and s1
        // is the tag.
        android.util.Log.e(s1, (new StringBuilder(s)).append(throwable).toString());
    }

    public static String joinStrings(String s, String s1)
    {
        return (new StringBuilder(s)).append(s1).toString();
    }

    @Override
    public final Object construct()
    {
        switch (type)
        {
        default:
            // Type 1 gives a ConcurrentHashMap, 2 a TreeSet, and every other value an
            // insertion-ordered LinkedHashMap.
            return new LinkedHashMap();

        case 1: // '\001'
            return new ConcurrentHashMap();

        case 2: // '\002'
            return new TreeSet();
        }
    }

    @Override
    public final void onConfigure(Chain.Callback callback, Chain chain)
    {
        switch (type)
        {
        default:
            // Only type 17 passes the chain on; every other type just signals done.
            callback.onDone();
            return;

        case 17: // '\021'
            callback.onChain(chain);
            break;
        }
    }

    @Override
    public final Object resolveResource(Object obj)
    {
        // Every type resolves the id through App.resolve in the same way; an argument that is not
        // an Integer fails the cast.
        Integer integer = (Integer)obj;
        switch (type)
        {
        case 4: // '\004'
            App app = App.instance;
            return App.resolve(integer);

        case 5: // '\005'
            int mode = WebActivity.currentMode;
            return App.resolve(integer);

        case 6: // '\006'
            return App.resolve(integer);
        }
        return App.resolve(integer);
    }

    @Override
    public final WindowInsetsWrapper applyInsets(View view, WindowInsetsWrapper insets)
    {
        int[] attrs = DrawerLayout.THEME_ATTRS;
        DrawerLayout drawerlayout = (DrawerLayout)view;
        WindowInsetsWrapper.Impl impl = insets.impl;
        boolean flag = true;
        boolean flag1;
        // A positive top system inset, such as 24, sets the flag; zero clears it.
        if (impl.getSystemWindowInsets().top > 0)
            flag1 = flag;
        else
            flag1 = false;
        drawerlayout.lastInsets = insets;
        drawerlayout.drawStatusBarBackground = flag1;
        // Drawing stays enabled when there is a top inset or a background, and is skipped only
        // when there is neither.
        if (flag1 || drawerlayout.getBackground() != null)
            flag = false;
        drawerlayout.setWillNotDraw(flag);
        drawerlayout.requestLayout();
        // The caller receives insets whose system window part is consumed.
        return impl.consumeSystemWindowInsets();
    }
}
