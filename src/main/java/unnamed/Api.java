package unnamed;

public final class Api {
    /**
     * A client of an API, as an ApiDescriptor's builder makes it.
     */
    public interface Client extends ApiDescriptor.Client {
    }
}
