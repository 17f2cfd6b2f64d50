package unnamed;

/**
 * Thrown when no signal can be collected for a URI.
 */
public final class SignalCollectionException extends Exception {
    public SignalCollectionException(String message) {
        super(message);
    }
}
