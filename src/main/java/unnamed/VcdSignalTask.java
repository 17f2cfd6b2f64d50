/*
 * Writes vcdSignal from the Long returned by the reflected method, called with the context's
 * arguments. The result is cached in a volatile static field under double-checked locking and
 * shared by all instances.
 */
package unnamed;

import com.google.ads.afma.nano.Google3NanoAfmaSignals;

import java.lang.reflect.InvocationTargetException;

/**
 * Fills the {@code vcdSignal} field; the reflected result is cached in a
 * static field and shared by all instances.
 */
public final class VcdSignalTask extends SignalTask {
    private static volatile Long cachedVcd = null;
    private static final Object lock = new Object();

    public VcdSignalTask(SignalContext signalContext, String className, String methodName, Google3NanoAfmaSignals.AFMASignals signals, int signalId) {
        super(signalContext, className, methodName, signals, signalId, 35);
    }

    @Override
    protected final void fillSignals() throws IllegalAccessException, InvocationTargetException {
        // The -1 placeholder survives only if invoke throws; the assignment below always
        // overwrites it afterwards, even with null.
        signals.vcdSignal = -1L;
        if (VcdSignalTask.cachedVcd == null) {
            synchronized (VcdSignalTask.lock) {
                if (VcdSignalTask.cachedVcd == null) {
                    VcdSignalTask.cachedVcd = (Long) this.method.invoke(null, this.signalContext.getArgs());
                }
            }
        }
        signals.vcdSignal = VcdSignalTask.cachedVcd;
    }
}
