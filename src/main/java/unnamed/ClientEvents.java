/*
 * Delivers connection callbacks on a given looper and holds the listener lists for a
 * ConnectionClient. A message with what 1 carries a ConnectionCallbacks in obj. handleMessage
 * re-checks under the lock that events are live, that the client reports itself connected and that
 * the callback is still registered, and only then calls onConnected with the client's hint.
 * invalidate clears the live flag, so messages already queued at that point do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ClientEvents implements Handler.Callback {
    public final Handler handler;
    public final Object lock = new Object();
    public final ArrayList<ApiClient.ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
    public final ArrayList<ApiClient.ConnectionCallbacks> pendingCallbacks = new ArrayList<>();
    /**
     * Volatile so that a call to invalidate on any thread is seen by the handler thread.
     */
    public volatile boolean connected = false;
    public final ConnectionClient client;
    public final ArrayList<ApiClient.ConnectionFailedListener> connectionFailedListeners = new ArrayList<>();
    /**
     * Grows by one on each invalidate, so it counts how often the events were invalidated.
     */
    public final AtomicInteger invalidationCounter = new AtomicInteger(0);
    public boolean listening = false;

    public ClientEvents(Looper looper, ConnectionClient client) {
        this.client = client;
        handler = new Handler(looper, this);
    }

    public final void invalidate() {
        this.connected = false;
        this.invalidationCounter.incrementAndGet();
    }

    public final void registerConnectionFailedListener(ApiClient.ConnectionFailedListener connectionFailedListener) {
        Preconditions.checkNotNull(connectionFailedListener);
        // Registration and delivery share this lock, so a listener never sees the lists change
        // halfway through a check.
        synchronized (this.lock) {
            if (this.connectionFailedListeners.contains(connectionFailedListener)) {
                Log.w("GmsClientEvents", "registerConnectionFailedListener(): listener " + connectionFailedListener + " is already registered");
            } else {
                this.connectionFailedListeners.add(connectionFailedListener);
            }
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            ApiClient.ConnectionCallbacks connectionCallbacks = (ApiClient.ConnectionCallbacks) message.obj;
            synchronized (this.lock) {
                // If any of the three checks fails, the message is consumed silently; for example,
                // a callback removed after posting gets nothing.
                if (this.connected) {
                    if (this.client.isConnected()) {
                        if (this.connectionCallbacks.contains(connectionCallbacks)) {
                            connectionCallbacks.onConnected(this.client.getConnectionHint());
                        }
                    }
                }
            }
            return true;
        }
        // Returning false lets the Handler fall back to its own handleMessage for unknown codes.
        Log.wtf("GmsClientEvents", "Don't know how to handle message: " + message.what, new Exception());
        return false;
    }

    public interface ConnectionClient {

        /**
         * Whether the client is currently connected.
         */
        boolean isConnected();

        /**
         * Hint handed to {@link ApiClient.ConnectionCallbacks#onConnected(Bundle)}.
         */
        Bundle getConnectionHint();
    }
}
