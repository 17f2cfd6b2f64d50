package unnamed;

/**
 * Base of the API clients.
 */
public abstract class BaseApiClient {
}
