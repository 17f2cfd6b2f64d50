/*
 * Holds everything a service client is built with, as protected final fields set once by the
 * constructor. A subclass supplies the account and the scopes. The two nested interfaces give the
 * callback shapes the constructor takes for a connection that comes up, is suspended or fails. No
 * method here uses the fields, so what a client does with them is up to the subclass.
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

/**
 * Base of a client for a service interface T. It keeps what it is built with; a subclass tells its
 * account and scopes.
 */
public abstract class BaseClient<T extends IInterface> {
    protected final Context context;
    protected final Looper looper;
    protected final ConnectionManager connectionManager;
    protected final AvailabilityProvider availabilityProvider;
    protected final int serviceId;
    protected final BaseConnectionCallbacks connectionCallbacks;
    protected final BaseOnConnectionFailedListener connectionFailedListener;
    protected final String clientName;

    /**
     * Stores each argument exactly as given, with no checks, so a null passed here stays null in
     * its field.
     */
    protected BaseClient(Context context, Looper looper, ConnectionManager connectionManager, AvailabilityProvider availabilityProvider, int serviceId,
            BaseConnectionCallbacks connectionCallbacks, BaseOnConnectionFailedListener connectionFailedListener, String clientName) {
        this.context = context;
        this.looper = looper;
        this.connectionManager = connectionManager;
        this.availabilityProvider = availabilityProvider;
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.clientName = clientName;
    }

    /**
     * Returns the scopes the subclass asks for; every concrete client must supply them along with
     * getAccount.
     */
    protected abstract Set<Scope> getScopes();

    public abstract Account getAccount();

    public interface BaseConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /**
     * Told with the ConnectionResult when the connection fails.
     */
    public interface BaseOnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
