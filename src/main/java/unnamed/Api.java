package unnamed;

public final class Api {
    private Api() {
    }

    /**
     * A client of an API, as an ApiDescriptor's builder makes it.
     */
    public interface Client extends ApiDescriptor.Client {
    }
}
