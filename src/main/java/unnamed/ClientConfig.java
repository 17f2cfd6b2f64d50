package unnamed;

/**
 * The settings a ClientBuilder builds a client with.
 */
public final class ClientConfig {
}
