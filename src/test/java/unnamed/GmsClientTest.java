/*
 * Tests the client base class and its event dispatcher, using a test client whose connected state
 * and hint the test controls. The test class is itself the connection callback and collects every
 * hint delivered to onConnected. Deliveries go through the dispatcher's handler on the main
 * looper.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GmsClientTest implements ApiClient.ConnectionCallbacks {
    private final Bundle hint = new Bundle();
    private final List<Bundle> connected = new ArrayList<>();
    private final ApiClient.ConnectionFailedListener failed = result -> { };

    /**
     * Lets a test set the connected state that the dispatcher checks before it calls onConnected.
     */
    final class TestClient extends GmsClient<IInterface> {
        boolean isConnected = true;

        TestClient(ClientSettings settings, ApiClient.ConnectionCallbacks callbacks) {
            super(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), 1, settings, callbacks, failed);
        }

        @Override
        public boolean isConnected() {
            return isConnected;
        }

        @Override
        public Bundle getConnectionHint() {
            return hint;
        }
    }

    @Test
    public void clientTakesAccountAndScopesFromSettings() {
        Account account = new Account("a@b.c", "com.google");
        Set<Scope> scopes = Collections.singleton(new Scope("email"));
        TestClient client = new TestClient(new ClientSettings(account, scopes, "name"), this);
        assertSame(account, client.getAccount());
        assertSame(scopes, client.getScopes());
        // A null callbacks argument is rejected with NullPointerException during construction.
        assertThrows(NullPointerException.class, () -> new TestClient(new ClientSettings(account, scopes, "name"), null));
    }

    @Test
    public void onConnectedOnlyWhileConnectedAndRegistered() {
        TestClient client = new TestClient(new ClientSettings(null, Collections.emptySet(), null), this);
        ClientEvents events = new ClientEvents(Looper.getMainLooper(), client);
        events.connectionCallbacks.add(this);
        // onConnected runs with the hint only when the dispatcher's connected flag is set, the
        // client reports connected and the callback is registered.
        events.connected = true;
        deliver(events);
        assertEquals(1, connected.size());
        assertSame(hint, connected.get(0));

        // Each of the next three deliveries breaks one condition (client disconnected, dispatcher
        // invalidated, callback removed), and none adds a hint.
        client.isConnected = false;
        deliver(events);
        client.isConnected = true;
        events.invalidate();
        deliver(events);
        events.connected = true;
        events.connectionCallbacks.clear();
        deliver(events);
        assertEquals(1, connected.size());

        // Registering the same failure listener twice keeps a single entry.
        events.registerConnectionFailedListener(failed);
        events.registerConnectionFailedListener(failed);
        assertEquals(1, events.connectionFailedListeners.size());
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        connected.add(connectionHint);
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    /**
     * Posts message 1 carrying this callback, then idles the main looper so the handler has run
     * before the asserts.
     */
    private void deliver(ClientEvents events) {
        events.handler.obtainMessage(1, this).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
