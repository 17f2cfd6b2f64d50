/*
 * A final subclass of BaseApiClient that adds no members of its own.
 */
package unnamed;

public final class ClearcutApiClient extends BaseApiClient {
}
