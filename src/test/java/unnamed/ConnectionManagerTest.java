/*
 * Tests the shared service connection manager. Callers that bind the same action and package share
 * one real binding and its binder. That binding is released five seconds after the last caller
 * unbinds, unless a caller binds again before then. Before each test the singleton is cleared and
 * the bind intent is wired to a fake service binder.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
    private final ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
    private final IBinder binder = new Binder();
    private ConnectionManager manager;
    private static final String A = "svc.BIND", P = "svc.pkg";

    /** Clears a singleton an earlier test left with its own application. */
    static void clearSingleton(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Keeps the binder it receives, so a test can check that a caller was connected.
     */
    static final class Conn implements ServiceConnection {
        IBinder binder;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    @Before
    public void setUp() throws Exception {
        clearSingleton(ConnectionManager.class);
        // Robolectric answers a bind for action A in package P by connecting this binder.
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(new Intent(A).setPackage(P), new ComponentName(P, "S"), binder);
        manager = ConnectionManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void sharesOneBindingAndUnbindsFiveSecondsAfterTheLast() {
        Conn a = new Conn(), b = new Conn(), later = new Conn();
        assertTrue(manager.bindService(A, P, a, null));
        assertTrue(manager.bindService(A, P, b, null));
        // Idling delivers the posted connections; both callers receive the same binder through a
        // single bound connection.
        idleFor(0);
        assertSame(binder, a.binder);
        assertSame(binder, b.binder);
        assertEquals(1, shadowApp.getBoundServiceConnections().size());
        // A caller that binds after the connection is up receives the binder at once, without
        // idling.
        manager.bindService(A, P, later, null);
        assertSame(binder, later.binder);

        manager.unbindService(A, P, a);
        manager.unbindService(A, P, b);
        manager.unbindService(A, P, later);
        // 4999 ms is one short of the five-second delay, so no unbind has happened yet.
        idleFor(4999);
        assertTrue(shadowApp.getUnboundServiceConnections().isEmpty());
        // Binding again within the delay cancels the pending unbind, so even after 10000 ms
        // nothing is unbound.
        manager.bindService(A, P, a, null);
        idleFor(10000);
        assertTrue(shadowApp.getUnboundServiceConnections().isEmpty());

        manager.unbindService(A, P, a);
        // Once the last caller leaves, 5000 ms triggers exactly one real unbind.
        idleFor(5000);
        assertEquals(1, shadowApp.getUnboundServiceConnections().size());
        assertTrue(shadowApp.getBoundServiceConnections().isEmpty());
    }

    @Test
    public void rejectsDoubleBindAndUnknownUnbind() {
        Conn a = new Conn();
        manager.bindService(A, P, a, null);
        // Binding the same connection twice, or unbinding a connection or action that was never
        // bound, throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> manager.bindService(A, P, a, null));
        assertThrows(IllegalStateException.class, () -> manager.unbindService(A, P, new Conn()));
        assertThrows(IllegalStateException.class, () -> manager.unbindService("other", P, a));
    }
}
