package unnamed;

/**
 * The process-wide source a client asks whether Play services are available.
 */
public final class AvailabilityProvider {
    private static final AvailabilityProvider INSTANCE = new AvailabilityProvider();

    private AvailabilityProvider() {
    }

    public static AvailabilityProvider getInstance() {
        return INSTANCE;
    }
}
