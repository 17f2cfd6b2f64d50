/*
 * Tests the ad signal client built for version 7.1, passing contexts, events and URIs in and out
 * as wrapped RemoteRef values. The plain signal is a v, p and t query string. Ad info that was set
 * is added to the next signal only. Tokens, identity and touches feed the URI built for tracked
 * clicks.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.RemoteRefUtil.unwrap;
import static unnamed.RemoteRefUtil.wrap;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSignalBridgeTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Each test builds a new client through a new holder, so ad info, tokens and touches never
     * carry over between tests.
     */
    private final AdSignalSource source = new SignalClientHolder("7.1", app).client;

    @Test
    public void signalIsMergedOnceAfterSetAdInfo() {
        String plain = source.getSignal(wrap(app));
        assertEquals("v=7.1&p=" + app.getPackageName() + "&t=", plain);
        assertTrue(source.setAdInfo("id-1", true));
        assertEquals(plain + "&ai=id-1&lat=true", source.getSignal(wrap(app)));
        assertEquals(plain, source.getSignal(wrap(app)));
        // setAdInfo reports false on a client created with a null context.
        assertFalse(AdSignalFactory.create("7.1", null).setAdInfo("id-1", true));
    }

    @Test
    public void recorderGetsIdentityTokensTouchesAndUris() {
        // Tokens are comma-separated hosts: a URI on a listed host counts as tracked, and the
        // market scheme counts as ignored.
        source.setTokens("ads.test,click.test");
        source.setAdIdentity("pub-1", "beta");
        source.handleTouch(wrap(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3, 4, 0)));
        RemoteRef tracked = wrap(Uri.parse("https://click.test/c"));
        assertTrue(source.isTrackedUri(tracked));
        assertFalse(source.isTrackedUri(wrap(Uri.parse("https://other.test/c"))));
        assertTrue(source.isIgnoredUri(wrap(Uri.parse("market://details?id=x"))));
        // For a tracked URI the result carries the signal in ms, with t holding the touch as
        // action, x, y (0,3,4), plus id and stage from the identity; an untracked URI gives null.
        Uri uri = (Uri) unwrap(source.collectSignal(tracked, wrap(app)));
        assertEquals("v=7.1&p=" + app.getPackageName() + "&t=0,3,4", uri.getQueryParameter("ms"));
        assertEquals("pub-1", uri.getQueryParameter("id"));
        assertEquals("beta", uri.getQueryParameter("stage"));
        assertNull(source.collectSignal(wrap(Uri.parse("https://other.test/c")), wrap(app)));
    }
}
