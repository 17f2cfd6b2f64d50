package unnamed;

import com.google.ads.afma.nano.Google3NanoAfmaSignals;

import java.lang.reflect.InvocationTargetException;

/**
 * Fills the event time and, when a base time was given, the time elapsed
 * since it together with the base time itself.
 */
public final class UptimeSignalTask extends SignalTask {
    /**
     * 0 means no base time was given; uptSignal and usgSignal are then left unset.
     */
    private long baseTime;

    public UptimeSignalTask(SignalContext signalContext, String className, String methodName, Google3NanoAfmaSignals.AFMASignals signals, long baseTime, int signalId) {
        super(signalContext, className, methodName, signals, signalId, 25);
        this.baseTime = baseTime;
    }

    @Override
    protected final void fillSignals() throws IllegalAccessException, InvocationTargetException {
        long eventTime = (Long) this.method.invoke(null);
        signals.evtTime = eventTime;
        // Example: an event time of 5000 and a base time of 2000 give uptSignal 3000.
        if (this.baseTime != 0) {
            signals.uptSignal = eventTime - this.baseTime;
            signals.usgSignal = this.baseTime;
        }
    }
}
