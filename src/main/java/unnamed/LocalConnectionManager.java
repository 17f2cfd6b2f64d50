/*
 * Shares one real service binding among many ServiceConnections that use the same ServiceKey.
 * bindKey creates or reuses a ConnectionState per key. A new state binds through ConnectionTracker
 * with its own proxy connection, whose callbacks fan out to every registered connection and record
 * the binder and component. unbindService drops a connection and, when none are left, posts
 * message 0, which unbinds and forgets the state 5000 ms later unless a new bind cancels it first.
 * All state changes happen while holding the connections map's lock, and handleMessage runs on the
 * main looper.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

final class LocalConnectionManager extends ConnectionManager implements Handler.Callback {
    private final Context context;
    private final Handler handler;
    private final ConnectionTracker connectionTracker;
    private final long bindTimeoutMillis;
    /**
     * Guards every ConnectionState as well; the proxy callbacks and handleMessage take this same
     * lock.
     */
    private final HashMap<ServiceKey, ConnectionState> connections;

    private boolean bindKey(ServiceKey key, ServiceConnection serviceConnection) {
        boolean bound;
        Preconditions.checkNotNull(serviceConnection, "ServiceConnection must not be null");
        synchronized (this.connections) {
            ConnectionState state = this.connections.get(key);
            // The first connection for a key starts the real bind and stores the state, even when
            // the bind fails.
            if (state == null) {
                state = new ConnectionState(key);
                state.addConnection(serviceConnection);
                state.bind();
                this.connections.put(key, state);
            } else {
                // Rebinding during the 5000 ms grace period cancels the pending teardown, so the
                // existing binding is reused.
                this.handler.removeMessages(0, state);
                if (state.containsConnection(serviceConnection)) {
                    // The same connection may not be added twice for one key; the check comes
                    // before adding, so the set is left unchanged.
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + key);
                }
                state.addConnection(serviceConnection);
                switch (state.state) {
                    case 1:
                        // State 1 is set once the proxy has connected, so a late joiner gets the
                        // saved component and binder at once.
                        serviceConnection.onServiceConnected(state.connectedComponent, state.binder);
                        break;
                    case 2:
                        // State 2 means not bound, after a failed bind, a teardown or a
                        // disconnect, so the binding is tried again; in state 3 the new connection
                        // simply waits for the proxy's fan-out.
                        state.bind();
                        break;
                }
            }
            // The result shows whether the shared binding exists, not whether this connection has
            // been notified yet.
            bound = state.bound;
        }
        return bound;
    }

    @Override
    public final void unbindService(String action, String componentName, ServiceConnection connection) {
        ServiceKey key = new ServiceKey(action, componentName);
        Preconditions.checkNotNull(connection, "ServiceConnection must not be null");
        synchronized (this.connections) {
            ConnectionState state = this.connections.get(key);
            if (state == null) {
                // Unbinding a key that was never bound, or whose state was already torn down, is
                // an error rather than a no-op.
                throw new IllegalStateException("Nonexistent connection status for service config: " + key);
            } else if (state.containsConnection(connection)) {
                ConnectionTracker.getConnectionKey(connection);
                state.connections.remove(connection);
                if (state.hasNoConnections()) {
                    Message msg = this.handler.obtainMessage(0, state);
                    // The teardown is delayed, not done now, so a quick unbind followed by a bind
                    // keeps the same service binding.
                    this.handler.sendMessageDelayed(msg, this.bindTimeoutMillis);
                }
            } else {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=" + key);
            }
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ConnectionState state = (ConnectionState) msg.obj;
                synchronized (this.connections) {
                    // Checked again under the lock, because a connection may have been added after
                    // the message was posted.
                    if (state.hasNoConnections()) {
                        if (state.bound) {
                            ConnectionTracker.unbindService(this.context, state.serviceConnectionProxy);
                            state.bound = false;
                            // Marks the state unbound before it is removed, so any code that still
                            // holds it sees state 2.
                            state.state = 2;
                        }
                        // Removal happens whether or not the bind ever succeeded, so the next
                        // bindService for this key starts over.
                        this.connections.remove(state.key);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    LocalConnectionManager(Context context) {
        this.connections = new HashMap<>();
        this.context = context.getApplicationContext();
        this.handler = new Handler(context.getMainLooper(), this);
        this.connectionTracker = ConnectionTracker.getInstance();
        // Grace period in milliseconds between the last unbind and the real unbind.
        this.bindTimeoutMillis = 5000;
    }

    @Override
    public final boolean bindService(String name, String componentName, ServiceConnection connection, String action) {
        // The key comes from the first two arguments; the last argument is not used.
        return bindKey(new ServiceKey(name, componentName), connection);
    }

    static final class ServiceKey {
        private final String action;
        private final String packageName;
        private final ComponentName componentName;

        @Override
        public final int hashCode() {
            // Hash and equality cover only the action and component, so keys that differ only in
            // package collide and share one binding.
            return Arrays.hashCode(new Object[]{this.action, this.componentName});
        }

        public ServiceKey(String action, String packageName) {
            // Both strings go through checkNotEmpty, and componentName is always null here, so
            // toIntent builds an action intent limited to the package.
            this.action = Preconditions.checkNotEmpty(action);
            this.packageName = Preconditions.checkNotEmpty(packageName);
            this.componentName = null;
        }

        public final Intent toIntent() {
            if (this.action != null) {
                return new Intent(this.action).setPackage(this.packageName);
            }
            return new Intent().setComponent(this.componentName);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ServiceKey)) {
                return false;
            }
            ServiceKey other = (ServiceKey) obj;
            // Objects.equal treats two nulls as equal, so two keys with null components compare by
            // action alone.
            if (Objects.equal(this.action, other.action) && Objects.equal(this.componentName, other.componentName)) {
                return true;
            }
            return false;
        }

        @Override
        public final String toString() {
            if (this.action == null) {
                return this.componentName.flattenToString();
            }
            return this.action;
        }
    }

    final class ConnectionState {
        ComponentName connectedComponent;
        IBinder binder;
        boolean bound;
        final ServiceKey key;
        final ServiceConnectionProxy serviceConnectionProxy;
        final Set<ServiceConnection> connections;
        /**
         * 1 is connected, 2 is not bound and 3 is bind in progress, going by where each value is
         * set.
         */
        int state;

        public final void addConnection(ServiceConnection serviceConnection) {
            this.key.toIntent();
            ConnectionTracker.getConnectionKey(serviceConnection);
            this.connections.add(serviceConnection);
        }

        public ConnectionState(ServiceKey key) {
            this.key = key;
            this.serviceConnectionProxy = new ServiceConnectionProxy();
            this.connections = new HashSet<>();
            // A new state starts as not bound, until bind() runs.
            this.state = 2;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public final void bind() {
            // Set before the bind call so that a concurrent bindKey sees a bind in progress and
            // does not start a second one.
            this.state = 3;
            this.bound = ConnectionTracker.bindService(LocalConnectionManager.this.context, this.key.toIntent(), this.serviceConnectionProxy,
                    Context.BIND_AUTO_CREATE | Context.BIND_ADJUST_WITH_ACTIVITY);
            if (!this.bound) {
                this.state = 2;
                try {
                    // A failed bind is still unbound, and the IllegalArgumentException that
                    // Context.unbindService throws for an unregistered connection is ignored.
                    ConnectionTracker.unbindService(LocalConnectionManager.this.context, this.serviceConnectionProxy);
                } catch (IllegalArgumentException e) {
                }
            }
        }

        public final boolean hasNoConnections() {
            return this.connections.isEmpty();
        }

        public final boolean containsConnection(ServiceConnection serviceConnection) {
            return this.connections.contains(serviceConnection);
        }

        public final class ServiceConnectionProxy implements ServiceConnection {

            @Override
            public final void onServiceConnected(ComponentName name, IBinder binder) {
                synchronized (LocalConnectionManager.this.connections) {
                    ConnectionState.this.binder = binder;
                    ConnectionState.this.connectedComponent = name;
                    for (ServiceConnection serviceConnection : ConnectionState.this.connections) {
                        // Clients are called while the lock is held, in the HashSet's iteration
                        // order.
                        serviceConnection.onServiceConnected(name, binder);
                    }
                    // Set only after the fan-out, so later joiners use the cached binder instead
                    // of waiting.
                    ConnectionState.this.state = 1;
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName componentName) {
                synchronized (LocalConnectionManager.this.connections) {
                    // The binder is cleared and the state drops to 2, so the next bindKey for this
                    // key calls bind() again.
                    ConnectionState.this.binder = null;
                    ConnectionState.this.connectedComponent = componentName;
                    for (ServiceConnection serviceConnection : ConnectionState.this.connections) {
                        serviceConnection.onServiceDisconnected(componentName);
                    }
                    ConnectionState.this.state = 2;
                }
            }
        }
    }
}
