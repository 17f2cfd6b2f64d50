/*
 * Writes intSignal as the encoded bytes of a buffer returned by the reflected method. The encoded
 * string, not the buffer, is cached in a class-wide volatile field guarded by double-checked
 * locking, so later calls by any instance skip both the reflected call and the encoding.
 */
package unnamed;

import com.google.ads.afma.nano.Google3NanoAfmaSignals;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;

/**
 * Fills the {@code intSignal} field with the encoded bytes of the buffer
 * returned by the reflected method; the result is cached statically.
 */
public final class IntSignalTask extends SignalTask {
    private static volatile String cachedInt = null;
    private static final Object lock = new Object();

    public IntSignalTask(SignalContext signalContext, String className, String methodName, Google3NanoAfmaSignals.AFMASignals signals, int signalId) {
        super(signalContext, className, methodName, signals, signalId, 27);
    }

    @Override
    protected final void fillSignals() throws IllegalAccessException, InvocationTargetException {
        signals.intSignal = "E";
        if (IntSignalTask.cachedInt == null) {
            synchronized (IntSignalTask.lock) {
                if (IntSignalTask.cachedInt == null) {
                    // array() returns the whole backing array regardless of the buffer's position
                    // and limit, and it throws if the buffer has no accessible array.
                    IntSignalTask.cachedInt = Base64Util.encode(((ByteBuffer) this.method.invoke(null, this.signalContext.getArgs())).array(), true);
                }
            }
        }
        // Assigned from the cache unconditionally, so this replaces the "E" written above.
        signals.intSignal = IntSignalTask.cachedInt;
    }
}
