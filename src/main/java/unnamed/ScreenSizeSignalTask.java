package unnamed;

import com.google.ads.afma.nano.Google3NanoAfmaSignals;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Fills the {@code uwSignal} and {@code uhSignal} fields from a two-element
 * list returned by the reflected method; the list is cached per instance.
 */
public final class ScreenSizeSignalTask extends SignalTask {
    /**
     * Cached per instance. If the method returns null, it is invoked again on the next call.
     */
    private List<Long> cachedScreenSize = null;

    public ScreenSizeSignalTask(SignalContext signalContext, String className, String methodName, Google3NanoAfmaSignals.AFMASignals signals, int signalId) {
        super(signalContext, className, methodName, signals, signalId, 31);
    }

    @Override
    protected final void fillSignals() throws IllegalAccessException, InvocationTargetException {
        signals.uwSignal = -1L;
        signals.uhSignal = -1L;
        if (this.cachedScreenSize == null) {
            this.cachedScreenSize = (List) this.method.invoke(null, this.signalContext.getArgs());
        }
        // A list of any other size leaves both fields at -1, as does a null result.
        if (this.cachedScreenSize != null && this.cachedScreenSize.size() == 2) {
            signals.uwSignal = this.cachedScreenSize.get(0).longValue();
            signals.uhSignal = this.cachedScreenSize.get(1).longValue();
        }
    }
}
