/*
 * Drives the download paths of WebActivity. The web view's download listener fetches from a local
 * HTTP server started by serve, saves the file under the app's external Download folder, toasts
 * the saved path and reports progress to the page through an evaluated script; a 404 ends in the
 * failure toast instead. The second test hands an APK directly to CallbackAdapter.onFailure to
 * check the install route: a dialog leads to the unknown-sources settings screen when installs are
 * refused, and with an ordinary context the package-archive intent is started.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.DialogInterface;
import android.provider.Settings;

import app.task.CallbackAdapter;

import com.fj139.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import transfer.DownloadSession;

public class DownloadTest extends AppTestBase {
    @Test
    public void pageDownloadReportsProgressAndFailure() throws Exception {
        WebActivity a = start();
        String base = serve(200, "abc".getBytes(), null);
        // The saved name comes from the Content-Disposition header, not from the URL path "dl",
        // and the declared length 3 matches the served "abc".
        web(a).getDownloadListener().onDownloadStart(base + "dl?id=7", "", "attachment; filename=\"report.pdf\"", "application/pdf", 3);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        File saved = new File(a.getExternalFilesDir("Download"), "report.pdf");
        assertEquals(saved.getPath(), ShadowToast.getTextOfLatestToast());
        assertEquals(3, saved.length());
        // The page is expected to get an ltReply script whose JSON string has a, b and c as 0, 3
        // and 3 after the 3-byte body.
        assertTrue(web(a).getLastEvaluatedJavascript().contains("ltReply(\"download\",0,\"{\\\"a\\\":0,\\\"b\\\":3,\\\"c\\\":3}\")"));

        // The first server is stopped so that serve can bind a fresh one that answers 404 with an
        // empty body.
        server.stop(0);
        String missing = serve(404, new byte[0], null) + "g.txt";
        web(a).getDownloadListener().onDownloadStart(missing, "", "", "", 0);
        await(() -> a.getString(R.string.down_file_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(a.getString(R.string.down_file_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void apkWithoutInstallPermissionPromptsForSettings() throws Exception {
        WebActivity a = start();
        File apk = new File(a.getFilesDir(), "u.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(1);
        }
        Intent[] started = new Intent[1];
        // This wrapper throws for every ACTION_VIEW intent, so no installer can be started, and it
        // records any other intent so the settings request can be checked.
        ContextWrapper noInstaller = new ContextWrapper(a) {
            @Override
            public void startActivity(Intent intent) {
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    throw new ActivityNotFoundException();
                }
                started[0] = intent;
            }
        };
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(false);
        // With install requests refused and ACTION_VIEW failing, the session is expected to show a
        // dialog whose positive button opens the unknown-sources settings.
        new CallbackAdapter(0, new DownloadSession(noInstaller, a.controller, null)).onFailure(null, apk);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.perm_no_unknow), shadowOf(dialog).getMessage().toString());
        assertEquals(a.getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started[0].getAction());

        // With the activity itself as the context, the view intent succeeds and Robolectric
        // records it instead of showing the dialog.
        new CallbackAdapter(0, new DownloadSession(a, a.controller, null)).onFailure(null, apk);
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
