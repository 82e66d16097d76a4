/*
 * Checks the photo viewer that the page opens through the "photos" plugin action. An item with an
 * empty URL opens nothing. Two served images are shown one at a time, the next button moves to the
 * second, and save writes the image being shown into the Pictures folder.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.fj139.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PhotoViewTest extends AppTestBase {
    /**
     * Each image gets its own width so the test can tell which one is shown.
     */
    static byte[] png(int width) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static int shownWidth(ImageView photo) {
        // Gives zero while the viewer has no bitmap yet, so await keeps polling until loading
        // ends.
        Bitmap shown = photo.getDrawable() == null ? null : ((BitmapDrawable) photo.getDrawable()).getBitmap();
        return shown == null ? 0 : shown.getWidth();
    }

    @Test
    public void pagePhotosOpenTheViewerWhichMovesOnAndSaves() throws Exception {
        WebActivity a = start();
        call(a, "{\"plugin\":\"app\",\"action\":\"photos\",\"params\":{\"items\":[{\"url\":\"\"}]}}");
        assertNull(ShadowDialog.getLatestDialog());

        // Each of these paths gets its own body, and serve's empty body answers any other path.
        paths.put("/1.png", png(3));
        paths.put("/2.png", png(5));
        String base = serve(200, new byte[0], null);
        call(a, "{\"plugin\":\"app\",\"action\":\"photos\",\"params\":{\"items\":[{\"url\":\"" + base + "1.png\"},{\"url\":\""
                + base + "2.png\"}],\"share_text\":\"look\"}}");
        Dialog viewer = ShadowDialog.getLatestDialog();
        ImageView photo = viewer.findViewById(R.id.photo);
        await(() -> shownWidth(photo) == 3);
        assertEquals(3, shownWidth(photo));
        viewer.findViewById(R.id.next).performClick();
        await(() -> shownWidth(photo) == 5);
        assertEquals(5, shownWidth(photo));

        viewer.findViewById(R.id.save).performClick();
        File[] saved = LongPressTest.pictures(a);
        assertEquals(1, saved.length);
        // The saved file decodes to width 5, which shows that the current image, not the first
        // one, was written.
        assertEquals(5, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
    }
}
