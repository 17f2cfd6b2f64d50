package unnamed;

/**
 * A connection to an API, over which a LogEventSender sends.
 */
public interface ApiConnection {
    /**
     * Told when the connection is up.
     */
    interface ConnectedCallback {
    }

    /**
     * Told when the connection fails.
     */
    interface FailureListener {
    }
}
