/*
 * Writes jbkSignal from a static no-argument method resolved by the base class. The Long result is
 * cached in a volatile static field shared by every instance, so the method runs at most until it
 * first returns a non-null value.
 */
package unnamed;

import com.google.ads.afma.nano.Google3NanoAfmaSignals;

import java.lang.reflect.InvocationTargetException;

/**
 * Fills the {@code jbkSignal} field; the reflected result is cached in a
 * static field and shared by all instances.
 */
public final class JbkSignalTask extends SignalTask {
    private static volatile Long cachedJbk = null;
    private static final Object lock = new Object();

    public JbkSignalTask(SignalContext signalContext, String className, String methodName, Google3NanoAfmaSignals.AFMASignals signals, int signalId) {
        super(signalContext, className, methodName, signals, signalId, 22);
    }

    @Override
    protected final void fillSignals() throws IllegalAccessException, InvocationTargetException {
        // The outer check avoids locking on the common path; the inner check stops a second thread
        // that waited on the lock from invoking again.
        if (JbkSignalTask.cachedJbk == null) {
            synchronized (JbkSignalTask.lock) {
                if (JbkSignalTask.cachedJbk == null) {
                    JbkSignalTask.cachedJbk = (Long) this.method.invoke(null);
                }
            }
        }
        signals.jbkSignal = JbkSignalTask.cachedJbk;
    }
}
