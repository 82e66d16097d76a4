/*
 * Runs one long-press menu choice for a web page element. index picks an entry of the context's
 * menuActions list, and that entry's code selects the action: share, open the link in a new
 * window, copy the link or image address, download the link or image, save the image or decode a
 * QR code from it. Image actions get the picture by one of three routes depending on the image
 * source: inline base64 data, an HTTP(S) fetch, or a canvas redraw in the page for any other
 * scheme.
 */
package app.browser.menu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.lt.app.App;
import com.lt.plugin.ImageFetcher;

import org.json.JSONObject;

import java.util.ArrayList;

import app.task.CallbackAdapter;
import model.AppConfig;
import ui.LoadingDialog;
import ui.SaveTask;
import ui.ShareHelper;
import web.BrowserView;

public final class LongPressAction implements Runnable {
    public final LongPressContext longPress;
    public final int index;

    public LongPressAction(LongPressContext longPress, int index) {
        this.longPress = longPress;
        this.index = index;
    }

    @Override
    public void run() {
        BrowserView webView = longPress.webView;
        ArrayList<Integer> actions = longPress.menuActions;
        // An index past the end of menuActions does nothing.
        if (index < actions.size()) {
            Context context = webView.getContext();
            final int code = actions.get(index);
            switch (code) {
                case 1: { // share
                    // Sharing uses the app's configured title and text strings 22 and 23, not the
                    // pressed link or image.
                    AppConfig config = App.getConfig();
                    ShareHelper.ShareParams params = new ShareHelper.ShareParams();
                    params.title = config.getString(22);
                    params.text = config.getString(23);
                    params.flag = false;
                    ShareHelper.share(webView, params);
                    break;
                }
                case 2: // open link in a new window
                    com.lt.app.UrlOpener.open(context, longPress.linkUrl, null, true);
                    break;
                case 3: // copy link
                case 6: { // copy image address
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (null != clipboard) {
                        // Codes 3 and 6 share one path; only the copied text differs, the link URL
                        // for 3 and the image source for 6.
                        ClipData clip = ClipData.newPlainText(null, code == 3 ? longPress.linkUrl : longPress.imageSrc);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(context, com.fj139.R.string.long_click_copy_succ, Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                case 4: { // download link
                    SaveTask.SaveImageParams params = new SaveTask.SaveImageParams();
                    params.url = longPress.linkUrl;
                    params.title = longPress.linkTitle;
                    SaveTask saveTask = SaveTask.create(webView, params, null);
                    if (null != saveTask) {
                        saveTask.start(-1);
                    }
                    break;
                }
                case 5: // save image
                case 8: // decode QR code from image
                    if (longPress.imageSrc.startsWith("data:")) {
                        // For "data:image/png;base64,AAAA" loc is 15 and the payload starts at 22;
                        // a data URL without "base64," decodes nothing.
                        int loc = longPress.imageSrc.indexOf("base64,");
                        if (loc > 0) {
                            try {
                                // Decoding errors are swallowed, so a corrupt data URL leaves the
                                // tap with no visible result.
                                Bitmap bitmap = com.lt.app.AppUtils.decodeBitmap(longPress.imageSrc.substring(loc + 7));
                                if (code == 5) {
                                    longPress.saveImage(bitmap, null, null);
                                } else {
                                    final LoadingDialog dialog = com.lt.app.UrlOpener.loadingDialog(webView.getViewEx(), 0);
                                    longPress.decodeQrCode(bitmap, dialog);
                                }
                            } catch (Exception ignored) {
                            }
                            break;
                        }
                    } else {
                        final LoadingDialog dialog = com.lt.app.UrlOpener.loadingDialog(webView.getViewEx(), 0);
                        // HTTP(S) images are downloaded with ImageFetcher; ImageDownloadCallback
                        // gets the same code so it can later choose between saving and QR
                        // decoding.
                        if (longPress.imageSrc.startsWith("http:") || longPress.imageSrc.startsWith("https:")) {
                            ImageFetcher fetcher = ImageFetcher.of(longPress.imageSrc);
                            ImageDownloadCallback callback = new ImageDownloadCallback(longPress, dialog, context, code);
                            fetcher.fetch(callback, new CallbackAdapter(fetcher, callback));
                        } else {
                            // Other schemes, such as blob:, are only readable inside the page. A
                            // first script loads the image; 500 ms later a second one draws it, then
                            // drops the 23-character "data:image/jpeg;base64," prefix so only base64
                            // text returns, or an empty string on error. JSONObject.quote turns the
                            // URL into an escaped JavaScript string literal.
                            String url = longPress.imageSrc;
                            SaveImageCallback callback = new SaveImageCallback(longPress, dialog, context, code);
                            // Redraw the image on a canvas in the page and return it as base64 JPEG
                            webView.evaluateJavascript("window.ltImage = new Image();\nltImage.src = " + JSONObject.quote(url) + ";", null);
                            webView.postDelayed(() -> webView.evaluateJavascript("(function(i){\ntry {\n var c = document.createElement('canvas');\n c.width = i.width;\n c.height = i.height;\n c.getContext('2d').drawImage(i,0,0,i.width,i.height);\n return c.toDataURL('image/jpeg').substr(23);\n} catch(e) {\n return ''\n}\n}(window.ltImage))", new com.lt.app.ValueCallbackHandler(callback, webView, url, 0)), 500);
                        }
                    }
                    break;
                case 7: { // download image
                    // Unlike code 5, this passes the image URL to SaveTask instead of decoding a
                    // bitmap here.
                    SaveTask.SaveUrlParams params = new SaveTask.SaveUrlParams();
                    params.url = longPress.imageSrc;
                    params.mode = -1;
                    SaveTask saveTask = SaveTask.create(webView, params, null);
                    if (null != saveTask) {
                        saveTask.start(-1);
                    }
                    break;
                }
            }
        }
    }
}
