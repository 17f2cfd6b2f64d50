/*
 * Writes utzSignal from a static no-argument method resolved by the base class. The Long result is
 * cached in a volatile static field behind double-checked locking, so every instance reuses the
 * first non-null value.
 */
package unnamed;

import com.google.ads.afma.nano.Google3NanoAfmaSignals;

import java.lang.reflect.InvocationTargetException;

/**
 * Fills the {@code utzSignal} field; the reflected result is cached in a
 * static field and shared by all instances.
 */
public final class TimezoneSignalTask extends SignalTask {
    private static volatile Long cachedTimezone = null;
    private static final Object lock = new Object();

    public TimezoneSignalTask(SignalContext signalContext, String className, String methodName, Google3NanoAfmaSignals.AFMASignals signals, int signalId) {
        super(signalContext, className, methodName, signals, signalId, 33);
    }

    @Override
    protected final void fillSignals() throws IllegalAccessException, InvocationTargetException {
        if (TimezoneSignalTask.cachedTimezone == null) {
            synchronized (TimezoneSignalTask.lock) {
                // Rechecked under the lock so that threads that raced past the outer check do not
                // each invoke the method.
                if (TimezoneSignalTask.cachedTimezone == null) {
                    TimezoneSignalTask.cachedTimezone = (Long) this.method.invoke(null);
                }
            }
        }
        signals.utzSignal = TimezoneSignalTask.cachedTimezone;
    }
}
