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

    public MiscHelper(int type)
    {
        this.type = type;
    }
    public static int mapErrorCode(int n)
    {
        // Codes 1 to 4 map to one less and 5 to 11 to two more, so 3 gives 2 and 7 gives 9. Any
        // other value reaches throw null, which raises NullPointerException.
        switch (n)
        {
        case 5:
            return 7;

        case 6:
            return 8;

        case 7:
            return 9;

        case 8:
            return 10;

        case 9:
            return 11;

        case 10:
            return 12;

        case 11:
            return 13;

        case 1:
            return 0;

        case 2:
            return 1;

        case 3:
            return 2;

        case 4:
            return 3;
        }
        throw null;
    }

    public static String concatStrings(String first, String second)
    {
        return first + second;
    }

    public static String appendUrl(String path, StringBuilder builder)
    {
        // The builder is changed in place, and its whole content, not just the appended part, is
        // returned.
        builder.append(UMLogUtils.makeUrl(path));
        return builder.toString();
    }

    public static StringBuilder buildString(String first, String second, String third)
    {
        return new StringBuilder(first).append(second).append(third);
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

    public static void logException(Exception exception, StringBuilder message, String tag)
    {
        // The exception message is appended to the caller's builder, so the builder keeps it after
        // the log call.
        message.append(exception.getMessage());
        Log.e(tag, message.toString());
    }

    public static void logError(String message, String tag, Throwable throwable)
    {
        // Note the order: the message prefix comes first, followed by the throwable's toString(),
        // and the tag second.
        android.util.Log.e(tag, new StringBuilder(message).append(throwable).toString());
    }

    public static String joinStrings(String first, String second)
    {
        return new StringBuilder(first).append(second).toString();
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

        case 1:
            return new ConcurrentHashMap();

        case 2:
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

        case 17:
            callback.onChain(chain);
            break;
        }
    }

    @Override
    public final Object resolveResource(Object obj)
    {
        // Every type resolves the id through App.resolve in the same way; an argument that is not
        // an Integer fails the cast.
        Integer id = (Integer)obj;
        switch (type)
        {
        case 4:
            return App.resolve(id);

        case 5:
            return App.resolve(id);

        case 6:
            return App.resolve(id);
        }
        return App.resolve(id);
    }

    @Override
    public final WindowInsetsWrapper applyInsets(View view, WindowInsetsWrapper insets)
    {
        DrawerLayout drawerLayout = (DrawerLayout)view;
        WindowInsetsWrapper.Impl impl = insets.impl;
        // A positive top system inset, such as 24, sets the flag; zero clears it.
        boolean drawStatusBarBackground = impl.getSystemWindowInsets().top > 0;
        drawerLayout.lastInsets = insets;
        drawerLayout.drawStatusBarBackground = drawStatusBarBackground;
        // Drawing stays enabled when there is a top inset or a background, and is skipped only
        // when there is neither.
        drawerLayout.setWillNotDraw(!drawStatusBarBackground && drawerLayout.getBackground() == null);
        drawerLayout.requestLayout();
        // The caller receives insets whose system window part is consumed.
        return impl.consumeSystemWindowInsets();
    }
}
