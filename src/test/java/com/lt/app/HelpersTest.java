/*
 * Pins the behaviour of static helpers in AppUtils and MiscHelper with fixed inputs: hashing to
 * hex, color parsing with a default, regex search, bitmap scaling, Base64 image decoding, error
 * code mapping and string joining.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.Base64;

import app.task.MiscHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void appUtils() {
        assertEquals("5d41402abc4b2a76b9719d911017c592", AppUtils.md5("hello"));
        // Empty input is expected to give an empty string rather than a digest.
        assertEquals("", AppUtils.md5(""));
        assertEquals("ff0a", AppUtils.toHex(new byte[] {-1, 10}));
        // Eight hex digits are read with the last pair as alpha, so 11223344 becomes 0x44112233;
        // six digits get full alpha, 0xFF.
        assertEquals(0x44112233, AppUtils.parseColor(0, "#11223344"));
        assertEquals(0xFF112233, AppUtils.parseColor(0, "#112233"));
        // Bad hex digits and color names both return the given default, here 7.
        assertEquals(7, AppUtils.parseColor(7, "#12G"));
        assertEquals(7, AppUtils.parseColor(7, "red"));
        // The pattern is searched for within the text, so only anchors force a full match; an
        // empty pattern is expected to give false.
        assertTrue(AppUtils.matchesRegex("abc", "xxabcxx"));
        assertFalse(AppUtils.matchesRegex("^abc$", "xxabcxx"));
        assertFalse(AppUtils.matchesRegex("", "x"));

        Bitmap big = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        // Scaling keeps the aspect ratio: 2000x1000 into 500x500 is limited by width and gives
        // 500x250, while a bitmap already within the bounds comes back as the same object.
        Bitmap scaled = AppUtils.scaleBitmap(big, 500, 500);
        assertEquals(500, scaled.getWidth());
        assertEquals(250, scaled.getHeight());
        assertSame(big, AppUtils.scaleBitmap(big, 4000, 4000));

        assertEquals(4, AppUtils.decodeBitmap(Base64.encodeToString(LongPressTest.png(), 0)).getWidth());
    }

    @Test
    public void miscHelper() {
        assertEquals(2, MiscHelper.mapErrorCode(3));
        assertEquals(9, MiscHelper.mapErrorCode(7));
        // Code 12 is expected to throw NullPointerException.
        try {
            MiscHelper.mapErrorCode(12);
            throw new AssertionError();
        } catch (NullPointerException expected) {
        }
        StringBuilder b = new StringBuilder("a/");
        // appendUrl appends to the builder it is given and returns the builder's contents.
        assertEquals("a/b", MiscHelper.appendUrl("b", b));
        assertEquals("a/b", b.toString());
        assertEquals("xy", MiscHelper.joinStrings("x", "y"));
    }
}
