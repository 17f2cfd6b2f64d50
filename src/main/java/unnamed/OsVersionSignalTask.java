/*
 * Writes osVersion from a static no-argument method resolved by the base class. The String result
 * is cached in a volatile static field under double-checked locking, so all instances share the
 * first non-null value and later calls skip reflection.
 */
package unnamed;

import com.google.ads.afma.nano.Google3NanoAfmaSignals;

import java.lang.reflect.InvocationTargetException;

/**
 * Fills the {@code osVersion} field; the reflected result is cached in a
 * static field and shared by all instances.
 */
public final class OsVersionSignalTask extends SignalTask {
    private static volatile String cachedOsVersion = null;
    private static final Object lock = new Object();

    public OsVersionSignalTask(SignalContext signalContext, String className, String methodName, Google3NanoAfmaSignals.AFMASignals signals, int signalId) {
        super(signalContext, className, methodName, signals, signalId, 1);
    }

    @Override
    protected final void fillSignals() throws IllegalAccessException, InvocationTargetException {
        // The "E" placeholder stays only if invoke throws; on the normal path the assignment below
        // overwrites it, so a null result is written as null.
        signals.osVersion = "E";
        if (OsVersionSignalTask.cachedOsVersion == null) {
            synchronized (OsVersionSignalTask.lock) {
                if (OsVersionSignalTask.cachedOsVersion == null) {
                    OsVersionSignalTask.cachedOsVersion = (String) this.method.invoke(null);
                }
            }
        }
        signals.osVersion = OsVersionSignalTask.cachedOsVersion;
    }
}
