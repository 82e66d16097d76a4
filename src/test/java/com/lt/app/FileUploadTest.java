/*
 * Exercises the page's file chooser. FileChooserClient.showFileChooser starts a chooser intent
 * whose initial intent is a camera capture matching the accepted type, video or image. The
 * activity result then returns to the page through the callback, which stores it in got and sets
 * answered.
 */
package com.lt.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import app.browser.menu.FileChooserClient;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class FileUploadTest extends AppTestBase {
    /**
     * A one-slot array lets the lambda in choose store the result it receives, including null.
     */
    Uri[][] got = new Uri[1][];
    boolean answered;

    Intent choose(WebActivity a, String type) {
        FileChooserClient chrome = (FileChooserClient) web(a).getWebChromeClient();
        // The callback sets answered even when it is given null, so a cancel can be told apart
        // from no answer at all.
        chrome.showFileChooser(v -> { got[0] = v; answered = true; }, new Intent(Intent.ACTION_GET_CONTENT).setType(type), new String[] {type});
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void acceptedTypesPickCaptureAndFilesGoBackToThePage() throws Exception {
        WebActivity a = start();
        Intent chooser = choose(a, "video/*");
        Parcelable[] extra = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, extra.length);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, ((Intent) extra[0]).getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri file = Uri.parse("content://media/1");
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, got[0]);

        chooser = choose(a, "image/*");
        extra = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, ((Intent) extra[0]).getAction());
        // The flag is reset here so the assertion below shows that the cancel itself produced an
        // answer.
        answered = false;
        shadowOf(a).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(true, answered);
        assertNull(got[0]);

        chooser = choose(a, "image/*");
        // The capture intent's EXTRA_OUTPUT is where the camera writes the photo; an OK result
        // with no data is expected to return exactly this uri.
        Uri photo = ((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes the file that the app's FileProvider serves at that uri.
        Files.write(Paths.get(photo.getPath().substring("/files".length())), LongPressTest.png());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[] {photo}, got[0]);
    }
}
