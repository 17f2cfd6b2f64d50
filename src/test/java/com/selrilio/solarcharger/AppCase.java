package com.selrilio.solarcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Shared steps of the app tests: start a screen, tap, read what it opened, the ad stand-ins' log. */
@RunWith(RobolectricTestRunner.class)
abstract class AppCase {
    static <T extends Activity> T start(Class<T> c) {
        T a = Robolectric.buildActivity(c).setup().get();
        idle();
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static void assertOpens(Activity a, Class<?> c) {
        assertEquals(c.getName(), next(a).getComponent().getClassName());
    }

    /** The screen is brought back with CLEAR_TOP and SINGLE_TOP. */
    static void assertBackTo(Activity a, Class<?> c) {
        Intent i = next(a);
        assertEquals(c.getName(), i.getComponent().getClassName());
        int top = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(top, i.getFlags() & top);
    }

    /** The view the code added last to the ad slot's own layout. */
    static View ad(Activity a, int slot) {
        ViewGroup s = a.findViewById(slot);
        return ((ViewGroup) s.getChildAt(s.getChildCount() - 1)).getChildAt(0);
    }

    static String ads() {
        StringBuilder s = new StringBuilder();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("AdStandIn")) s.append(i.msg).append('\n');
        return s.toString();
    }

    static void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Polls (up to 25 s) for what a background thread does, running the main looper between polls. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
