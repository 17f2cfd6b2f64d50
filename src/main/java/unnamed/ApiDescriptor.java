/*
 * Pairs an API's name with the builder that makes its client and the key that client is filed
 * under. The constructor's type parameter C ties the builder and the key to one client type. The
 * wildcard fields then keep them without that type, so code that reads them back gets no
 * compile-time link between them.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Names an API, the builder of its client and the key its client is found under.
 */
public final class ApiDescriptor<O> {
    private final String name;
    private final ClientBuilder<?, O> clientBuilder;
    private final ClientKey<?> clientKey;

    public <C extends Client> ApiDescriptor(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public static final class ClientKey<C extends Client> {
    }

    public interface Client {
    }

    public interface ClientBuilder<C extends Client, O> {
        C buildClient(Context context, Looper looper, ClientConfig clientConfig, O options,
                ApiConnection.ConnectedCallback connectedCallback, ApiConnection.FailureListener failureListener);
    }
}
