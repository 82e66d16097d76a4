/*
 * Drives the long-press menu of a BrowserView. LongPressHandler receives the link, image and title
 * in a Message, fills in missing parts by running a script at the touch point, then calls
 * showMenu. showMenu builds the entries that the constructor's flag bits allow and shows them in
 * an action sheet. A chosen index runs after a delay through LongPressAction. saveImage and
 * decodeQrCode are reached from SaveImageCallback, and the link fields and menuActions hold the
 * state of the menu currently shown.
 */
package app.browser.menu;

import actionsheet.ActionSheet;
import actionsheet.ShowSheetRunnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerImpl;

import com.fj139.R;
import com.lt.app.App;
import com.lt.plugin.BaseActivity;
import com.lt.plugin.Tools;

import app.task.CallbackAdapter;

import java.util.ArrayList;

import model.AppConfig;
import ui.LoadingDialog;
import web.BrowserView;

public final class LongPressContext implements ActionSheet.ActionSheetListener {
    public final BrowserView webView;
    /**
     * Action ids of the menu shown, in the same order as its titles, so the sheet's index selects
     * an id. The list is rebuilt on each showMenu call that passes its check.
     */
    public final ArrayList menuActions;
    public final boolean saveEnabled;
    public final boolean copyEnabled;
    public final boolean qrEnabled;
    public final boolean urlActionsEnabled;
    public final boolean shareLinkEnabled;
    public final boolean shareImageEnabled;
    public final boolean captureEnabled;
    /**
     * Touch point, divided by screen density before it is sent to the lookup script.
     */
    public int touchX;
    public int touchY;

    public String linkUrl = null;
    public String imageSrc = null;
    public String linkTitle = null;

    /**
     * Each option is one bit: base 2048 enables save, 4096 QR and 8192 URL actions. Extra 524288
     * enables share link, 1048576 share image and 2097152 capture. Copy is on only while extra bit
     * 128 is clear. For example, base 6144 with extra 0 enables save, QR and copy.
     */
    public LongPressContext(BrowserView webView, long base, long extra, AppConfig appConfig) {
        this.webView = webView;
        this.menuActions = new ArrayList(5);

        this.saveEnabled = (base & 2048) == 2048;
        this.copyEnabled = (128 & extra) == 0;
        this.qrEnabled = (base & 4096) == 4096;
        this.urlActionsEnabled = (8192 & base) == 8192;
        this.shareLinkEnabled = (extra & 524288) == 524288;
        this.shareImageEnabled = (extra & 1048576) == 1048576;
        this.captureEnabled = (extra & 2097152) == 2097152;

        webView.setLongClickable(true);
        // The touch listener is skipped only when API 26 (O) is supported and flag 30 is set. The
        // long-click listener is set either way.
        if (!App.isSupported(Build.VERSION_CODES.O) || !appConfig.hasFlag(30)) {
            webView.setOnTouchListener(new TouchHandler(0, this));
        }
        webView.setOnLongClickListener(new LongClickHandler(this));
    }

    public static void showMenu(LongPressContext owner, String url, String imgSrc, String title) {
        ArrayList actions = owner.menuActions;
        // With capture off and both url and image empty, nothing changes and no sheet appears.
        if (owner.captureEnabled || !TextUtils.isEmpty(url) || !TextUtils.isEmpty(imgSrc)) {
            owner.linkUrl = url;
            owner.imageSrc = imgSrc;
            owner.linkTitle = title;
            BaseActivity activity = (BaseActivity) owner.webView.getContext();
            ArrayList titles = new ArrayList(5);
            actions.clear();

            // Menu titles and their action ids are collected side by side
            if (owner.captureEnabled) {
                titles.add(App.text(R.string.long_click_capture));
                actions.add(1);
            }
            // Each id pairs with the title added just before it, ids 1 to 8 in this fixed order.
            // For example, an image with only save enabled gives the single id 5 at index 0.
            if (!TextUtils.isEmpty(url)) {
                if (owner.urlActionsEnabled) {
                    titles.add(App.text(R.string.long_click_url_browser));
                    actions.add(2);
                    titles.add(App.text(R.string.long_click_url_copy));
                    actions.add(3);
                }
                if (owner.shareLinkEnabled) {
                    titles.add(App.text(R.string.long_click_share_link));
                    actions.add(4);
                }
            }
            if (!TextUtils.isEmpty(imgSrc)) {
                if (owner.saveEnabled) {
                    titles.add(App.text(R.string.long_click_save));
                    actions.add(5);
                }
                if (owner.copyEnabled) {
                    titles.add(App.text(R.string.long_click_copy));
                    actions.add(6);
                }
                if (owner.shareImageEnabled) {
                    titles.add(App.text(R.string.long_click_share_image));
                    actions.add(7);
                }
                if (owner.qrEnabled) {
                    titles.add(App.text(R.string.long_click_qr));
                    actions.add(8);
                }
            }
            // Titles and ids grow together, so an empty title list also means no ids and no sheet.
            if (!titles.isEmpty()) {
                String[] titleArray = new String[titles.size()];
                titles.toArray(titleArray);
                FragmentManagerImpl fragmentManager = activity.getSupportFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("cancel_button_title", activity.getString(R.string.cancel));
                bundle.putStringArray("other_button_titles", titleArray);
                bundle.putBoolean("cancelable_ontouchoutside", true);
                ActionSheet actionSheet = (ActionSheet) Fragment.instantiate(activity, ActionSheet.class.getName(), bundle);
                actionSheet.listener = owner;
                // The sheet is posted only when its dismissed flag is true and the manager's
                // stateSaved is false, and dismissed is cleared first. new Handler() binds to the
                // calling thread, which therefore needs a Looper.
                if (actionSheet.dismissed) {
                    if (!fragmentManager.stateSaved) {
                        actionSheet.dismissed = false;
                        new Handler().post(new ShowSheetRunnable(actionSheet, 1, fragmentManager));
                    }
                }
            }
        }
    }

    @Override
    public final void onDismiss(boolean isCancelButton) {
    }

    @Override
    public final void onOtherButtonClick(int which) {
        // which indexes menuActions. The action runs 500 ms later on the main looper rather than
        // inside the sheet's callback.
        new Handler(Looper.getMainLooper()).postDelayed(new LongPressAction(this, which), 500L);
    }


    public static final class LongPressHandler extends Handler {
        public final LongPressContext owner;

        public LongPressHandler(LongPressContext owner) {
            super(Looper.getMainLooper());
            this.owner = owner;
        }


        @Override
        public final void handleMessage(Message msg) {
            Bundle data = msg.getData();
            String url = data != null ? data.getString("url") : "";
            String imgSrc = data != null ? data.getString("src") : "";
            String title = data != null ? data.getString("title") : "";
            // The script runs when the image src is empty, or when there is a link but no title.
            // Otherwise the data goes straight to showMenu. A null Bundle makes all three values
            // empty.
            if (TextUtils.isEmpty(imgSrc) || (!TextUtils.isEmpty(url) && TextUtils.isEmpty(title))) {
                float density = owner.webView.getContext().getResources().getDisplayMetrics().density;
                // Density is clamped to at least 1, so coordinates are never scaled up. For
                // example, touchX 540 at density 3 gives 180.
                if (density < 1.0f) {
                    density = 1.0f;
                }
                BrowserView webView = owner.webView;
                // Reads link, image and title of the element under the touch point
                String js = "(function(t,e){for(var a=document,i={t:'',a:'',i:'',c:document.cookie},o=a.elementFromPoint(t,e);o;){var r=o.tagName;if(!i.a&&r&&'a'==r.toLowerCase()&&(i.a=o.href),!i.i&&r&&'img'==r.toLowerCase()&&(i.i=o.src),i.t||(i.t=(o.title?o.title:o.text?o.text:'').trim()),i.a&&i.i)break;o=o.parentNode}return JSON.stringify(i)})(" + ((int) (owner.touchX / density)) + "," + ((int) (owner.touchY / density)) + ");";
                // The arguments go in the order src, title, url, kind 0, which JsResultCallback
                // reads as first, second and third.
                webView.evaluateJavascript(js, new JsResultCallback(this, imgSrc, title, url, 0));
                return;
            }
            showMenu(owner, url, imgSrc, title);
        }
    }

    public final void decodeQrCode(Bitmap bitmap, LoadingDialog loadingDialog) {
        // A null bitmap is ignored and the dialog is not dismissed here.
        if (bitmap != null) {
            QrDecodeHandler handler = new QrDecodeHandler(webView.getContext(), loadingDialog);
            com.lt.app.AppUtils.decodeQrCode(bitmap, new CallbackAdapter(5, handler));
        }
    }

    public static final class QrDecodeHandler extends Handler implements PageLoader.MainHandler {
        public final Context context;
        public final LoadingDialog loadingDialog;

        public QrDecodeHandler(Context context, LoadingDialog loadingDialog) {
            super(Looper.getMainLooper());
            this.context = context;
            this.loadingDialog = loadingDialog;
        }

        @Override
        public final void handleMessage(Message msg) {
            // The dialog may be null, and it is closed before any outcome.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            String text = (String) msg.obj;
            boolean isInternal = false;
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(context, R.string.long_click_qr_failed, Toast.LENGTH_LONG).show();
                return;
            }

            // The text is opened as a URL with true only when config feature 4 is on and the text
            // is http or https. Any other text, or a null config, goes through App.urls.forText
            // and opens with false.
            if (App.config() != null && App.config().hasFeature(4) && (URLUtil.isHttpUrl(text) || URLUtil.isHttpsUrl(text))) {
                isInternal = true;
            }
            if (isInternal) {
                com.lt.app.UrlOpener.open(context, text, null, true);
            } else {
                com.lt.app.UrlOpener.open(context, App.urls.forText(text), null, false);
            }
        }
    }

    public final void saveImage(Bitmap bitmap, byte[] bytes, String name) {
        ActionDispatcher callback = new ActionDispatcher(1, this);
        // A bitmap is used before bytes, and with both null nothing is saved and no callback
        // fires. The kind-1 ActionDispatcher toasts the outcome.
        if (bitmap != null) {
            Tools.saveBitmap(webView.getContext(), bitmap, callback);
        } else if (bytes != null) {
            Tools.saveBytes(webView.getContext(), bytes, name, callback);
        }
    }
}
