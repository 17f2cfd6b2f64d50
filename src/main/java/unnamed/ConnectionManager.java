/*
 * Abstract entry point for binding and unbinding services by a name and component string. It keeps
 * one process-wide instance, created lazily as a LocalConnectionManager.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;

public abstract class ConnectionManager {
    private static final Object instanceLock = new Object();
    private static ConnectionManager instance;

    /**
     * Provides access to a ConnectionManager singleton.
     *
     * @param context The context to use for initialization.
     */
    public static ConnectionManager getInstance(Context context) {
        synchronized (instanceLock) {
            // Only the first caller's context is used, reduced to its application context; later
            // calls get the same instance whatever context they pass.
            if (instance == null) {
                instance = new LocalConnectionManager(context.getApplicationContext());
            }
        }
        return instance;
    }

    public abstract void unbindService(String name, String componentName, ServiceConnection connection);

    public abstract boolean bindService(String name, String componentName, ServiceConnection connection, String action);
}
