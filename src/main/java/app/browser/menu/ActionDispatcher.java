/*
 * One adapter class serves many callback interfaces. kind picks the behaviour where an interface
 * has several uses, and target is the single object that each method casts to the type it needs.
 * Only construct, onCompleted and onResult branch on kind. Every other method casts target
 * directly, so a caller must build the dispatcher with a target that matches the interface it will
 * be called through, or a ClassCastException follows.
 */
package app.browser.menu;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManagerImpl;

import async.ByteBufferList;
import async.future.Cancellable;
import async.future.SimpleFuture;
import async.future.ThenCallback;
import async.future.ValueConverter;

import com.fj139.R;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.lt.plugin.Http;
import com.lt.plugin.PendingAction;
import com.lt.plugin.PluginActivity;
import com.lt.plugin.PluginUtils;
import com.lt.plugin.ResultCallback;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import model.AppConfig;
import model.Payload;
import okhttp3.Response;
import okhttp3.ResponseBody;
import pages.ExitConfirmFragment;
import pages.WebFragment;
import predicate.Predicates;
import ui.FileChooser;
import ui.LoadResultHandler;
import ui.LoadingTask;
import ui.ResultPanel;
import ui.RetryView;
import ui.SaveResultHandler;
import ui.SystemBars;
import web.BrowserView;
import web.PendingResult;

public final class ActionDispatcher implements RetryView.Listener, ResultCallback, Navigation.BackNavigationListener, ObjectConstructor,
        Http.FetchCallback, Consumer, Http.ResponseHandler, ThenCallback, ValueConverter, Predicates.IntPredicate, OnApplyWindowInsetsListener, BrowserView.WebViewNavigationListener {
    /**
     * The values used are 1 and 12 in onResult, 4 and 5 in construct, and 7 in onCompleted. Any
     * other value takes that method's last branch.
     */
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kind and target are kept, giving the same state as the two-argument form.
     */
    public ActionDispatcher(Object source, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // ObjectConstructor
    public Object construct() {
        // Kind 4 treats target as a Constructor, kind 5 as a Class, and any other kind as a
        // reflective Type. Each is passed to its own ConstructorConstructor helper.
        if (kind == 4) {
            return ConstructorConstructor.newInstance((Constructor) target);
        } else if (kind != 5) {
            return ConstructorConstructor.newInstance((Type) target);
        } else {
            return ConstructorConstructor.newInstance((Class) target);
        }
    }

    @Override
    public void onResponse(Response response) {
        Http.FetchCallback fetchCallback = (Http.FetchCallback) this.target;
        ResponseBody body = response.body();
        String text;
        // A missing body, or any exception while reading it, gives null text. The error passed to
        // Http.deliver is null in every case, so the callback gets null text rather than an error.
        if (body != null) {
            try {
                text = body.string();
            } catch (Exception e) {
                text = null;
            }
        } else {
            text = null;
        }
        Http.deliver(fetchCallback, text, null);
    }

    @Override
    public void accept(Object value) {
    }

    @Override
    public void onComplete(Object result, boolean success) {
        ResultPanel panel = (ResultPanel) target;
        // Only a failed completion closes the panel. On success the panel stays open and result is
        // not used.
        if (!success) {
            panel.close();
        }
    }

    @Override
    public void onCompleted(Exception exc, Object payload) {
        // Kind 7 routes the payload and exception to a LoadResultHandler, and any other kind
        // routes them to a SaveResultHandler.
        if (kind == 7) {
            ((LoadResultHandler) target).handle((Payload) payload, exc);
            return;
        }
        ((SaveResultHandler) target).handle((Payload) payload, exc);
    }

    @Override
    public void onResult(Object data) {
        // Kind 1 reports a save started by LongPressContext.saveImage: null data means failure and
        // anything else means success. Any kind other than 1 and 12 passes data, cast to Uri[], to
        // a FileChooser.Receiver.
        if (kind == 1) {
            BrowserView webView = ((LongPressContext) target).webView;
            if (data == null) {
                Toast.makeText(webView.getContext(), "保存失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(webView.getContext(), R.string.long_click_save_succ, Toast.LENGTH_SHORT).show();
            }
        } else if (kind == 12) {
            PendingAction.Request request = (PendingAction.Request) target;
            PluginActivity activity = request.activity;
            // Kind 12 needs data to be a non-null Boolean, since it is unboxed here. True runs
            // ActivityCompat.requestPermissions with the request's extra, and false cancels the
            // activity's action.
            if ((Boolean) data) {
                ActivityCompat.requestPermissions(activity, request.extra);
            } else {
                activity.cancelAction();
            }
        } else {
            ((FileChooser.Receiver) target).onFiles((Uri[]) data);
        }
    }

    /**
     * Handles a back request on a WebFragment. It returns false only when strict is set and the
     * fragment has ignoreBack, leaving the back unconsumed. Otherwise it returns true, whether the
     * page closed or a confirmation was added.
     */
    public boolean openFragment(boolean strict) {
        WebFragment fragment = (WebFragment) target;
        if (strict && fragment.ignoreBack) {
            return false;
        }
        // The confirmation needs confirmExit plus a non-null getActivity() that PluginUtils.isAlive
        // accepts. If any of these checks fails, the fragment closes directly.
        if (fragment.confirmExit && fragment.getActivity() != null && PluginUtils.isAlive(fragment.getActivity())) {
            // Shows the exit confirmation on top of the page instead of closing it
            ExitConfirmFragment confirmFragment = new ExitConfirmFragment();
            confirmFragment.embedded = true;
            confirmFragment.callback = new ActionDispatcher(4, fragment);
            FragmentManagerImpl fragmentManager = fragment.getParentFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.container, confirmFragment, null, 2);
            transaction.commitInternal(true);
            return true;
        }
        fragment.close();
        return true;
    }

    public Boolean test(Integer num) {
        AppConfig appConfig = (AppConfig) target;
        // A null config gives false, a negative num gives true, and num 3 gives
        // appConfig.hasFeature(3).
        return appConfig != null && (num < 0 || appConfig.hasFeature(num));
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SystemBars bars = (SystemBars) target;
        SystemBars.Config config = bars.config;
        WindowInsetsCompat.Impl impl = insets.impl;
        // A bar configured as hidden is hidden again on each inset pass in which impl.isVisible
        // reports it. The status bar is checked with 1 and the navigation bar with 2.
        if (!config.statusBar.visible) {
            if (impl.isVisible(1)) {
                bars.hideStatusBar();
            }
        }
        if (!config.navigationBar.visible) {
            if (impl.isVisible(2)) {
                bars.hideNavigationBar();
            }
        }
        // The insets are passed on to ViewCompat.onApplyWindowInsets without change, and its result
        // is returned.
        return ViewCompat.onApplyWindowInsets(view, insets);
    }

    @Override
    public SimpleFuture then(Object from) {
        // target is the ValueConverter, which can itself be a dispatcher whose convert reads text.
        // Its output is wrapped in a new SimpleFuture.
        ValueConverter converter = (ValueConverter) target;
        return new SimpleFuture<>(converter.convert(from));
    }

    @Override
    public Object convert(Object reader) {
        Charset charset;
        String charsetName = (String) target;
        ByteBufferList buffer = (ByteBufferList) reader;
        // A null charset name passes a null Charset to readString. An illegal or unsupported name
        // makes Charset.forName throw before the buffer is read.
        if (charsetName != null) {
            charset = Charset.forName(charsetName);
        } else {
            charset = null;
        }
        String text = buffer.readString(charset);
        // recycle runs only after the text has been read, and is skipped if readString throws.
        buffer.recycle();
        return text;
    }

    @Override
    public void onConfirm(boolean confirmed) {
        PendingResult pendingResult = (PendingResult) target;
        if (confirmed) {
            pendingResult.confirm();
            return;
        }
        pendingResult.cancel();
    }

    @Override
    public void onCancel() {
        Cancellable future = ((LoadingTask) target).future;
        // A task that has no future yet has nothing to cancel.
        if (future != null) {
            ((SimpleFuture) future).cancel();
        }
    }

    public void finish(boolean success) {
        onComplete(null, success);
    }

    @Override
    public void onReload() {
        ((BrowserView) target).reload();
    }
}
