package unnamed;

public interface TimeSource {
    /**
     * Wall-clock time in milliseconds since the epoch.
     */
    long currentTimeMillis();

    /**
     * Milliseconds since boot, including deep sleep.
     */
    long elapsedTime();
}
