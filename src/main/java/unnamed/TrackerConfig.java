package unnamed;

import java.util.function.Supplier;

/**
 * ConnectionTracker's settings: no whitelists (null gives an empty list) and no rate-limit window.
 */
public final class TrackerConfig {
    public static final class Flags {
        public static final Supplier<String> packageWhitelist = () -> null;
        public static final Supplier<String> serviceWhitelist = () -> null;
        public static final Supplier<String> actionWhitelist = () -> null;
        public static final Supplier<String> componentWhitelist = () -> null;
        public static final Supplier<Long> rateLimitWindow = () -> 0L;
    }
}
