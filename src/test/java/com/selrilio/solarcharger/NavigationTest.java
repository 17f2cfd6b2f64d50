/*
 * Walks the app's screen flow: the splash into home, home through the step pages, the animated
 * wait page, the ad page, and the charging and warning screens. Each test starts one screen,
 * clicks views by id, and checks which screen is started next, which ad views and log entries
 * appear, and whether back finishes the screen. The overflow menu test repeats the same checks on
 * four screens that share the group, more1, touch, rateme and moreapps ids.
 */
package com.selrilio.solarcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.revmob.ads.banner.RevMobBanner;

import java.util.Arrays;

import org.junit.Test;

public class NavigationTest extends AppCase {
    /**
     * Store page URL for the app's own package; ExitWallTest also compares the rate prompt's
     * intent data against it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.selrilio.solarcharger";

    @Test
    public void splashOpensExitScreenThenHomeAfterThreeSeconds() throws Exception {
        SplashActivity s = start(SplashActivity.class);
        // At first the splash starts nothing; only once it is finishing are two started screens
        // found.
        assertNull(next(s));
        waitFor(s::isFinishing);
        assertOpens(s, MainActivity1.class); // the latest first
        assertOpens(s, Activity_ExitWall.class);
    }

    @Test
    public void homeHoldsBannerOpensStepsAndExitScreen() {
        MainActivity1 a = start(MainActivity1.class);
        // The banner wrapper must sit directly in the admobAD container and hold an AdView as its
        // first child.
        assertSame(a.findViewById(R.id.admobAD), a.adView.getParent());
        assertTrue(a.adView.getChildAt(0) instanceof AdView);
        click(a, R.id.img1);
        assertOpens(a, MainActivity.class);
        click(a, R.id.back);
        assertBackTo(a, MainActivity1.class);
        // Back from home both finishes it and leads to the exit screen.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertBackTo(a, Activity_ExitWall.class);
    }

    @Test
    public void overflowMenuOnEveryScreen() {
        for (Class<? extends Activity> c : Arrays.asList(MainActivity1.class, MainActivity.class, Page4.class, ActivateActivity.class)) {
            Activity a = start(c);
            View group = a.findViewById(R.id.group);
            // The first more1 click shows the group and the second hides it; the third shows it
            // again so that a click on touch can be seen to hide it.
            click(a, R.id.more1);
            assertEquals(View.VISIBLE, group.getVisibility());
            click(a, R.id.more1);
            assertEquals(View.INVISIBLE, group.getVisibility());
            click(a, R.id.more1);
            click(a, R.id.touch);
            assertEquals(View.INVISIBLE, group.getVisibility());
            // Both rateme and moreapps start a view intent whose data is a store URL.
            click(a, R.id.rateme);
            assertEquals(STORE, next(a).getDataString());
            click(a, R.id.moreapps);
            assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", next(a).getDataString());
        }
    }

    @Test
    public void menuActionsHideTheGroupAndResetTheFlag() {
        MainActivity a = start(MainActivity.class);
        View group = a.findViewById(R.id.group);
        // Choosing a menu action hides the group, and the next more1 click shows it, so the action
        // must also reset the toggle state.
        click(a, R.id.more1);
        click(a, R.id.moreapps);
        assertEquals(View.INVISIBLE, group.getVisibility());
        click(a, R.id.more1);
        assertEquals(View.VISIBLE, group.getVisibility());
    }

    @Test
    public void stepsGoFromMainActivityThroughPage4() {
        MainActivity m = start(MainActivity.class);
        click(m, R.id.next);
        assertOpens(m, Page4.class);
        // Robolectric does not launch the recorded intent, so Page4 is started separately.
        Page4 p = start(Page4.class);
        // The admobAD container must hold the second banner from the page's ad helper, and the log
        // must show that banner loading.
        assertSame(p.adHelper.secondAdView, ad(p, R.id.admobAD));
        assertTrue(ads().contains("AdMob banner YOUR_AD_UNIT_ID_3 loaded"));
        click(p, R.id.next);
        assertOpens(p, Page6.class);
        p.onBackPressed();
        assertTrue(p.isFinishing());
        assertBackTo(p, MainActivity.class);
    }

    @Test
    public void page6PlaysTheGifThenOpensPage9After18Seconds() throws Exception {
        Page6 p = start(Page6.class);
        AnimatedGifImageView gif = p.findViewById(R.id.animatedGifImageView);
        assertTrue(gif.playing);
        // Back is ignored while the gif plays; the page finishes on its own and then opens Page9.
        p.onBackPressed();
        assertFalse(p.isFinishing());
        waitFor(p::isFinishing);
        assertOpens(p, Page9.class);
    }

    @Test
    public void page9ShowsAdsAndOpensActivateActivity() {
        Page9 p = start(Page9.class);
        click(p, R.id.showad);
        assertOpens(p, ActivateActivity.class);
        // The showad path logs its show line before its load line, while next logs the
        // interstitial load before its show; both lead to ActivateActivity.
        assertTrue(ads().contains("StartApp ad shown\nStartApp ad loaded"));
        click(p, R.id.next);
        assertTrue(ads().contains("AdMob interstitial YOUR_AD_UNIT_ID_2 loaded\nAdMob interstitial YOUR_AD_UNIT_ID_2 shown"));
        assertOpens(p, ActivateActivity.class);
        p.onBackPressed();
        assertBackTo(p, MainActivity1.class);
    }

    @Test
    public void chargingShowsBannersAnimatesAndExits() {
        ChargingActivity c = start(ChargingActivity.class);
        assertTrue(ad(c, R.id.admobAD) instanceof AdView);
        assertTrue(ad(c, R.id.revmob) instanceof RevMobBanner);
        // The charging text's background must be an animation drawable that is already running
        // after start.
        assertTrue(((AnimationDrawable) c.chargingText.getBackground()).isRunning());
        click(c, R.id.done);
        assertTrue(c.isFinishing());
        assertBackTo(c, Activity_ExitWall.class);
    }

    @Test
    public void warningReturnsHome() {
        Warning w = start(Warning.class);
        click(w, R.id.button_ok);
        assertBackTo(w, MainActivity1.class);
        // Both the OK button and back lead to home.
        w.onBackPressed();
        assertTrue(w.isFinishing());
        assertBackTo(w, MainActivity1.class);
    }
}
