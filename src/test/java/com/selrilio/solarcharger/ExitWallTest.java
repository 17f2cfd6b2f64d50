/*
 * Drives the exit screen in its online and offline layouts, along with the rate prompt dialog it
 * opens on resume. The prompt is controlled by a "RATEME" flag in the default shared preferences.
 * Each test starts the screen, clicks buttons by id, and checks which screen is started next, what
 * the ad log holds and whether the prompt shows again after a pause and resume.
 */
package com.selrilio.solarcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ExitWallTest extends AppCase {
    /**
     * Reads the same default preferences the screen uses, so tests can seed or check the RATEME
     * flag.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void exitScreenButtons() {
        // Storing false keeps the prompt from opening, so the clicks below reach the layout and
        // not a dialog.
        prefs().edit().putBoolean("RATEME", false).commit();
        Activity_ExitWall on = start(Activity_ExitWall.class);
        click(on, R.id.preview);
        assertOpens(on, Preview.class);
        assertTrue(ads().contains("RevMob fullscreen shown over Activity_ExitWall"));
        click(on, R.id.rate);
        assertBackTo(on, MainActivity1.class);
        // Back alone neither finishes the screen nor starts anything; only the yes button closes
        // it.
        on.onBackPressed();
        assertFalse(on.isFinishing());
        assertNull(next(on));
        click(on, R.id.yes);
        assertTrue(on.isFinishing());

        // Offline, the screen uses buttons whose ids end in 1, and the preview click must leave
        // the ad log unchanged, as the before snapshot shows.
        offline();
        Activity_ExitWall off = start(Activity_ExitWall.class);
        String before = ads();
        click(off, R.id.preview1);
        assertOpens(off, Preview.class);
        assertEquals(before, ads());
        click(off, R.id.rate1);
        assertBackTo(off, MainActivity1.class);
        click(off, R.id.yes1);
        assertTrue(off.isFinishing());
    }

    @Test
    public void ratePromptYesOpensStoreAndStopsIt() {
        ActivityController<Activity_ExitWall> c = Robolectric.buildActivity(Activity_ExitWall.class).setup();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.yes).performClick();
        assertEquals(NavigationTest.STORE, next(c.get()).getDataString());
        assertFalse(d.isShowing());
        assertFalse(prefs().getBoolean("RATEME", true));
        // An equal shown-dialog count across a pause and resume proves that accepting stops the
        // prompt for good.
        int shown = ShadowDialog.getShownDialogs().size();
        c.pause().resume();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void ratePromptNoOnlyClosesUntilNextResume() {
        ActivityController<Activity_ExitWall> c = Robolectric.buildActivity(Activity_ExitWall.class).setup();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.no).performClick();
        assertFalse(d.isShowing());
        // Declining writes no flag and starts nothing, so the next resume shows a new dialog.
        assertFalse(prefs().contains("RATEME"));
        assertNull(next(c.get()));
        c.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(d != ShadowDialog.getLatestDialog());
    }
}
