package unnamed;

/**
 * Holds the window, in milliseconds, that ConnectionTracker's bind and unbind records share.
 */
public final class RateLimiter {
    private final long windowMillis;

    public RateLimiter(long windowMillis) {
        this.windowMillis = windowMillis;
    }
}
