/*
 * Writes cpuSignal from a static no-argument method that the base class looked up. The boxed Long
 * is cached in a class-wide volatile field, so every instance reuses the first non-null result.
 */
package unnamed;

import com.google.ads.afma.nano.Google3NanoAfmaSignals;

import java.lang.reflect.InvocationTargetException;

/**
 * Fills the {@code cpuSignal} field; the reflected result is cached in a
 * static field and shared by all instances.
 */
public final class CpuSignalTask extends SignalTask {
    private static volatile Long cachedCpu = null;
    private static final Object lock = new Object();

    public CpuSignalTask(SignalContext signalContext, String className, String methodName, Google3NanoAfmaSignals.AFMASignals signals, int signalId) {
        super(signalContext, className, methodName, signals, signalId, 44);
    }

    @Override
    protected final void fillSignals() throws IllegalAccessException, InvocationTargetException {
        // Double-checked locking: the unlocked read skips the lock once a value is set, and the
        // second check inside the lock keeps two threads from both invoking. A null return leaves
        // the cache empty, so the next call invokes again.
        if (CpuSignalTask.cachedCpu == null) {
            synchronized (CpuSignalTask.lock) {
                if (CpuSignalTask.cachedCpu == null) {
                    CpuSignalTask.cachedCpu = (Long) this.method.invoke(null);
                }
            }
        }
        signals.cpuSignal = CpuSignalTask.cachedCpu;
    }
}
