/*
 * Checks that tapping yes on ActivateActivity opens ChargingActivity at 07:30, 12:30 and 18:30 and
 * Warning at 00:30, 06:30 and 19:30. The time of day is faked by setting the default time zone.
 * One Korean-locale case checks that the language does not change the midday result.
 */
package com.selrilio.solarcharger;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class ActivateTest extends AppCase {
    /** Taps yes on an ActivateActivity created at half past the given hour (0-23) in the given language. */
    static ActivateActivity yesAt(int hour, Locale language) {
        Locale.setDefault(language);
        // The offset moves local time to hh:30 today. For example, at 10:00 UTC with hour 7 the
        // offset is 27000000 minus 36000000, which gives UTC-2:30 and a local time of 07:30.
        long offset = (hour * 60 + 30) * 60000L - System.currentTimeMillis() % 86400000L;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
        ActivateActivity a = start(ActivateActivity.class);
        click(a, R.id.yes);
        return a;
    }

    @After
    public void resetZone() {
        TimeZone.setDefault(null);
    }

    @Test
    public void dayRunsFrom7AmTo6Pm() {
        int[] hours = {0, 6, 7, 12, 18, 19};
        Class<?>[] opens = {Warning.class, Warning.class, ChargingActivity.class, ChargingActivity.class,
                ChargingActivity.class, Warning.class};
        for (int i = 0; i < hours.length; i++) {
            ActivateActivity a = yesAt(hours[i], Locale.US);
            // currentHour is the failure message, so a failed check shows the hour the activity
            // saw.
            assertEquals(a.currentHour, opens[i].getName(), next(a).getComponent().getClassName());
        }
        assertOpens(yesAt(12, Locale.KOREA), ChargingActivity.class);
    }
}
