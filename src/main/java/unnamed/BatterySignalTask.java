package unnamed;

import com.google.ads.afma.nano.Google3NanoAfmaSignals;

import java.lang.reflect.InvocationTargetException;

/**
 * Fills the {@code btsSignal} and {@code btlSignal} fields from the two
 * values returned by the reflected method. Nothing is cached.
 */
public final class BatterySignalTask extends SignalTask {
    public BatterySignalTask(SignalContext signalContext, String className, String methodName, Google3NanoAfmaSignals.AFMASignals signals, int signalId) {
        super(signalContext, className, methodName, signals, signalId, 5);
    }

    @Override
    protected final void fillSignals() throws IllegalAccessException, InvocationTargetException {
        // Both fields stay -1 if the invocation throws.
        signals.btsSignal = -1L;
        signals.btlSignal = -1L;
        // The result must hold at least two elements; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        int[] values = (int[]) this.method.invoke(null, this.signalContext.getArgs());
        signals.btsSignal = values[0];
        signals.btlSignal = values[1];
    }
}
