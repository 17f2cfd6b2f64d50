/*
 * Checks how MainPage shows the battery state from the sticky ACTION_BATTERY_CHANGED broadcast. It
 * shows charging when the status says charging or the plug is USB or AC. The level is shown as
 * level times 100 over scale, or -1 in the cases covered. The tests also check the taps that open
 * the power usage screen and Page6. Each case sends the sticky broadcast first and then starts a
 * fresh MainPage. The PostedSticky shadow delivers the broadcast to the page's receiver through
 * the main looper.
 */
package com.selrilio.solarcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

@Config(shadows = BatteryTest.PostedSticky.class)
public class BatteryTest extends AppCase {
    /** Android hands the sticky broadcast to a new receiver through the main looper; Robolectric calls it at once. */
    @Implements(className = "android.app.ContextImpl")
    public static class PostedSticky extends ShadowContextImpl {
        @Implementation
        @Override
        protected Intent registerReceiver(BroadcastReceiver r, IntentFilter f) {
            // The real receiver gets the sticky intent only when the main looper runs, as on a
            // device. start() idles the looper, so the update lands before any assertion.
            if (r != null) new Handler(Looper.getMainLooper()).post(() -> super.registerReceiver(r, f));
            // Registering with a null receiver still returns the current sticky intent at once, so
            // the method returns what Android would return.
            return super.registerReceiver(null, f);
        }
    }

    /** MainPage started after the sticky battery broadcast with these extras (a negative level is left out). */
    static MainPage battery(int plugged, int status, int level, int scale) {
        Intent b = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra("scale", scale);
        // Leaving the extra out lets a test cover a broadcast that carries no level at all.
        if (level >= 0) b.putExtra("level", level);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(b);
        return start(MainPage.class);
    }

    static void assertShows(MainPage p, String status, int image, String level) {
        assertEquals(status, ((TextView) p.findViewById(R.id.stat_status)).getText().toString());
        // start_btn is read through the class as a static field, not through p.
        assertEquals(image, shadowOf(MainPage.start_btn.getBackground()).getCreatedFromResId());
        assertEquals("Battery Level Remaining: " + level + "%", p.tv_level.getText().toString());
    }

    static final int DISCHARGING = BatteryManager.BATTERY_STATUS_DISCHARGING;

    @Test
    public void showsBatteryStateAndOpensUsageAndPage6() {
        // 150 of 200 gives 75%, and the USB plug shows charging even though the status says
        // discharging.
        MainPage p = battery(BatteryManager.BATTERY_PLUGGED_USB, DISCHARGING, 150, 200);
        assertShows(p, "Charging..", R.mipmap.on, "75");
        click(p, R.id.morelay4);
        assertEquals("android.intent.action.POWER_USAGE_SUMMARY", next(p).getAction());
        click(p, R.id.activetext_btn);
        assertOpens(p, Page6.class);
        assertTrue(p.isFinishing());
    }

    @Test
    public void chargingThroughStatusOrUsbOrAcPlug() {
        assertShows(battery(0, BatteryManager.BATTERY_STATUS_CHARGING, 5, 10), "Charging..", R.mipmap.on, "50");
        assertShows(battery(BatteryManager.BATTERY_PLUGGED_AC, DISCHARGING, 5, 10), "Charging..", R.mipmap.on, "50");
        // A wireless plug with a discharging status shows as not connected.
        assertShows(battery(BatteryManager.BATTERY_PLUGGED_WIRELESS, DISCHARGING, 5, 10), "Not Connected!!", R.mipmap.off, "50");
    }

    @Test
    public void levelFromLevelAndScale() {
        // A scale of 0 and a missing level both show a level of -1.
        assertShows(battery(0, DISCHARGING, 1, 0), "Not Connected!!", R.mipmap.off, "-1");
        assertShows(battery(0, DISCHARGING, -1, 100), "Not Connected!!", R.mipmap.off, "-1");
    }
}
