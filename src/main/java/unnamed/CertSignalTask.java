package unnamed;

import com.google.ads.afma.nano.Google3NanoAfmaSignals;

import java.lang.reflect.InvocationTargetException;

/**
 * Fills the {@code cerSignal} field. The reflected result is cached in a
 * static field and shared by all instances.
 */
public final class CertSignalTask extends SignalTask {
    /**
     * Filled once by the first caller that sees null, under the lock; later calls skip the
     * reflective invocation. A null result leaves it null, so the next call invokes again.
     */
    private static volatile String cachedCert = null;
    private static final Object lock = new Object();

    public CertSignalTask(SignalContext signalContext, String className, String methodName, Google3NanoAfmaSignals.AFMASignals signals, int signalId) {
        super(signalContext, className, methodName, signals, signalId, 29);
    }

    @Override
    protected final void fillSignals() throws IllegalAccessException, InvocationTargetException {
        // "E" stays in the field if the invocation throws, because the exception leaves
        // fillSignals before the assignment below.
        signals.cerSignal = "E";
        if (CertSignalTask.cachedCert == null) {
            synchronized (CertSignalTask.lock) {
                if (CertSignalTask.cachedCert == null) {
                    CertSignalTask.cachedCert = (String) this.method.invoke(null, this.signalContext.getArgs());
                }
            }
        }
        // The cached string is encoded on every call; only the reflected lookup is cached. A null
        // result leaves "E".
        if (CertSignalTask.cachedCert != null) {
            signals.cerSignal = Base64Util.encode(CertSignalTask.cachedCert.getBytes(), true);
        }
    }
}
