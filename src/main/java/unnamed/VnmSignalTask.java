/*
 * Writes vnmSignal from the String returned by the reflected method, called with the context's
 * arguments. The result is cached in a volatile static field under double-checked locking, so all
 * instances share the first non-null value.
 */
package unnamed;

import com.google.ads.afma.nano.Google3NanoAfmaSignals;

import java.lang.reflect.InvocationTargetException;

public final class VnmSignalTask extends SignalTask {
    private static volatile String cachedVnm = null;
    private static final Object lock = new Object();

    public VnmSignalTask(SignalContext signalContext, String className, String methodName, Google3NanoAfmaSignals.AFMASignals signals, int signalId) {
        super(signalContext, className, methodName, signals, signalId, 34);
    }

    @Override
    protected final void fillSignals() throws IllegalAccessException, InvocationTargetException {
        // Kept only when invoke throws; otherwise the cached value, possibly null, replaces it.
        signals.vnmSignal = "E";
        if (VnmSignalTask.cachedVnm == null) {
            synchronized (VnmSignalTask.lock) {
                if (VnmSignalTask.cachedVnm == null) {
                    VnmSignalTask.cachedVnm = (String) this.method.invoke(null, this.signalContext.getArgs());
                }
            }
        }
        signals.vnmSignal = VnmSignalTask.cachedVnm;
    }
}
