/*
 * Base for clients of a bound service that take their account, scopes and client name from
 * ClientSettings. The public constructor gets the shared ConnectionManager and
 * AvailabilityProvider and requires non-null callbacks and failure listener. It then wraps them in
 * BaseClient's callback types, which forward each event unchanged, so BaseClient drives the
 * connection and these listeners see its results.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public abstract class GmsClient<T extends IInterface> extends BaseClient<T> implements Api.Client, ClientEvents.ConnectionClient {

    public GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener) {
        // checkNotNull rejects null callbacks here, before the private constructor's null branches
        // are reached.
        this(context, looper, ConnectionManager.getInstance(context), AvailabilityProvider.getInstance(), serviceId, settings, Preconditions.checkNotNull(connectionCallbacks), Preconditions.checkNotNull(connectionFailedListener));
    }

    private final ClientSettings clientSettings;
    private final Account account;
    private final Set<Scope> scopes;

    @Override
    protected final Set<Scope> getScopes() {
        return scopes;
    }

    @Override
    public final Account getAccount() {
        return account;
    }

    private GmsClient(Context context, Looper looper, ConnectionManager connectionManager, AvailabilityProvider availabilityProvider, int serviceId, ClientSettings settings, ApiClient.ConnectionCallbacks callbacks, ApiClient.ConnectionFailedListener connectionFailedListener) {
        super(context, looper, connectionManager, availabilityProvider, serviceId,
                callbacks == null ? null : new BaseClient.BaseConnectionCallbacks() {
                    @Override
                    public final void onConnected(Bundle connectionHint) {
                        callbacks.onConnected(connectionHint);
                    }

                    @Override
                    public final void onConnectionSuspended(int cause) {
                        callbacks.onConnectionSuspended(cause);
                    }
                },
                connectionFailedListener == null ? null : new BaseClient.BaseOnConnectionFailedListener() {
                    @Override
                    public final void onConnectionFailed(ConnectionResult result) {
                        connectionFailedListener.onConnectionFailed(result);
                    }
                },
                settings.clientName);
        this.clientSettings = settings;
        // The account and scope set are taken from settings once and then returned by getAccount
        // and getScopes.
        this.account = settings.account;
        Set<Scope> scopes = settings.scopes;
        for (Scope scope : scopes) {
            if (!scopes.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.scopes = scopes;
    }
}
