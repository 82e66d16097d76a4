/*
 * Robolectric tests of the long-press menu. They check which entries showMenu lists for given
 * option values and targets, how a script's JSON answer fills the context, and how TouchHandler
 * records touches and counts taps. menu builds a LongPressContext on a fresh WebActivity's view,
 * with the given base and extra values.
 */
package app.browser.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;

import com.lt.app.App;
import com.lt.app.WebActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import v4.TapTracker;

@RunWith(RobolectricTestRunner.class)
public class LongPressRulesTest {
    LongPressContext menu(long base, long extra) {
        WebActivity a = Robolectric.buildActivity(WebActivity.class).setup().get();
        return new LongPressContext(a.webView, base, extra, App.getConfig());
    }

    @Test
    public void optionBitsChooseEntriesInFixedOrder() {
        LongPressContext c = menu(6144, 0);
        LongPressContext.showMenu(c, "", "https://example.test/i.png", "");
        // Entries come back in a fixed order: base 6144 with only an image URL gives 5, 6 and 8.
        assertEquals(Arrays.asList(5, 6, 8), c.menuActions);
        c = menu(14336, 2097152 | 128);
        LongPressContext.showMenu(c, "https://example.test/", "https://example.test/i.png", "");
        // A larger base plus extra options, with both a link and an image, gives 1, 2, 3, 5 and 8.
        assertEquals(Arrays.asList(1, 2, 3, 5, 8), c.menuActions);
        c = menu(6144, 0);
        // A title alone yields no entries and leaves linkTitle null.
        LongPressContext.showMenu(c, "", "", "t");
        assertEquals(0, c.menuActions.size());
        assertNull(c.linkTitle);
    }

    @Test
    public void scriptResultFillsOnlyMissingImageAndTitle() {
        LongPressContext c = menu(14336, 0);
        LongPressContext.LongPressHandler h = new LongPressContext.LongPressHandler(c);
        // Script values fill only what the caller left empty: the image comes from "i", while the
        // given title and link are kept.
        new JsResultCallback(h, "", "Kept", "https://example.test/l", 0).onReceiveValue("{\"i\":\"img\",\"t\":\"js\"}");
        assertEquals("img", c.imageSrc);
        assertEquals("Kept", c.linkTitle);
        assertEquals("https://example.test/l", c.linkUrl);
        // A reply that is not JSON leaves the given image and the empty title in place.
        new JsResultCallback(h, "src", "", "u", 0).onReceiveValue("not json");
        assertEquals("src", c.imageSrc);
        assertEquals("", c.linkTitle);
    }

    @Test
    public void touchRecordsPointAndTapTrackerCountsCloseTaps() {
        LongPressContext c = menu(0, 0);
        new TouchHandler(0, c).onTouch(c.webView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 40, 0));
        assertEquals(30, c.touchX);
        assertEquals(40, c.touchY);

        TapTracker t = new TapTracker();
        TouchHandler taps = new TouchHandler(1, t);
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
        // Two taps 250 ms apart make a run of 2; after a 400 ms pause the count restarts at 1.
        taps.onTouch(c.webView, up);
        ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
        taps.onTouch(c.webView, up);
        assertEquals(2, t.count);
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        taps.onTouch(c.webView, up);
        assertEquals(1, t.count);
    }
}
