/*
 * Serves one shared TimeSource over the device clocks. currentTimeMillis follows the wall clock,
 * which can jump when the time is set. elapsedTime counts from boot and never goes back.
 */
package unnamed;

import android.os.SystemClock;

/**
 * The device clocks as a TimeSource.
 */
public final class ClockProvider implements TimeSource {
    private static final ClockProvider INSTANCE = new ClockProvider();

    private ClockProvider() {
    }

    public static TimeSource getInstance() {
        return INSTANCE;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedTime() {
        return SystemClock.elapsedRealtime();
    }
}
