/*
 * Writes ornSignal from the Integer returned by the reflected method, widened to long. The value
 * is cached in a per-instance field rather than statically, so each task instance invokes the
 * method on its first run.
 */
package unnamed;

import com.google.ads.afma.nano.Google3NanoAfmaSignals;

import java.lang.reflect.InvocationTargetException;

/**
 * Fills the {@code ornSignal} field; the value is cached per instance once
 * it has been read.
 */
public final class OrientationSignalTask extends SignalTask {
    private long cachedOrientation = -1L;

    public OrientationSignalTask(SignalContext signalContext, String className, String methodName, Google3NanoAfmaSignals.AFMASignals signals, int signalId) {
        super(signalContext, className, methodName, signals, signalId, 12);
    }

    @Override
    protected final void fillSignals() throws IllegalAccessException, InvocationTargetException {
        signals.ornSignal = -1L;
        // -1 marks not yet read, so a method that really returns -1 is invoked again on every
        // call.
        if (this.cachedOrientation == -1) {
            this.cachedOrientation = ((Integer) this.method.invoke(null, this.signalContext.getArgs())).intValue();
        }
        signals.ornSignal = this.cachedOrientation;
    }
}
