package unnamed;

/**
 * How much ConnectionTracker records.
 */
public final class TrackingLevel {
    public static final int DISABLED = 0;
}
