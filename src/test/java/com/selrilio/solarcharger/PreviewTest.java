/*
 * Checks the preview screen's swipe gallery of two images. A horizontal swipe moves between the
 * images, a swipe past either end shows a toast and leaves the image in place, and back leads to
 * the exit screen.
 */
package com.selrilio.solarcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PreviewTest extends AppCase {
    /**
     * Sends a down and then an up event at the same y. Going from a larger x to a smaller one
     * moves forward, and the reverse moves back.
     */
    static void swipe(Preview p, float from, float to) {
        p.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 10, 0));
        p.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 10, 0));
    }

    /**
     * Reads the drawable resource the image view's background was created from, to tell preview1
     * from preview2.
     */
    static int image(Preview p) {
        return shadowOf(p.imageView.getBackground()).getCreatedFromResId();
    }

    @Test
    public void swipesBrowseImagesAndBackOpensExitScreen() {
        Preview p = start(Preview.class);
        assertEquals(R.drawable.preview1, image(p));
        swipe(p, 300, 100);
        assertEquals(R.drawable.preview2, image(p));
        swipe(p, 100, 300);
        assertEquals(R.drawable.preview1, image(p));
        assertEquals(0, ShadowToast.shownToastCount());
        p.onBackPressed();
        assertTrue(p.isFinishing());
        assertBackTo(p, Activity_ExitWall.class);
    }

    @Test
    public void swipingPastEitherEndShowsToast() {
        Preview p = start(Preview.class);
        swipe(p, 100, 300);
        assertEquals("No More Images To Swipe", ShadowToast.getTextOfLatestToast());
        // From the first image, the first forward swipe reaches preview2 and the second runs past
        // the end, which makes the second toast.
        swipe(p, 300, 100);
        swipe(p, 300, 100);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(R.drawable.preview2, image(p));
    }
}
