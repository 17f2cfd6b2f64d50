/*
 * Checks what a new log event builder stamps on its event: the wall clock time, elapsed realtime,
 * the boot count from preferences and the default zone's offset in seconds. It also checks that
 * the event keeps the very payload array it was given.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClearcutLoggerTest {
    @Test
    public void eventIsStampedWithClockBootCountAndZoneOffset() {
        Application app = RuntimeEnvironment.getApplication();
        // Seeds the bootCount preferences file that the builder reads the count from.
        app.getSharedPreferences("bootCount", 0).edit().putInt("bootCount", 7).commit();
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        try {
            // Advancing the main looper clock by 90 seconds moves elapsed realtime away from its
            // start value, so the equality check below tests a real reading.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
            byte[] payload = {4, 2};
            long before = System.currentTimeMillis();
            ClearcutLogger.LogEventBuilder builder = new ClearcutLogger(app, "source").new LogEventBuilder(payload);
            assertTrue(before <= builder.event.timestamp && builder.event.timestamp <= System.currentTimeMillis());
            assertEquals(SystemClock.elapsedRealtime(), builder.event.elapsedTime);
            assertEquals(7, builder.event.bootCount);
            // GMT+05:30 is 5 × 3600 + 30 × 60 = 19800 seconds ahead.
            assertEquals(19800, builder.event.timezoneOffsetSeconds);
            assertSame(payload, builder.event.payload);
        } finally {
            // Restoring the zone keeps later tests from running in GMT+05:30.
            TimeZone.setDefault(zone);
        }
    }
}
