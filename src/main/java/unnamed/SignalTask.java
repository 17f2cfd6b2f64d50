/*
 * Base for the signal tasks: each instance is a Callable that, when run, resolves its reflected
 * method through the shared context, lets the subclass write into the shared signals message, and
 * records the time taken under its group and id. Subclasses only implement fillSignals and may
 * rely on the method field being set before it is called.
 */
package unnamed;

import com.google.ads.afma.nano.Google3NanoAfmaSignals;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class SignalTask implements Callable {
    protected final SignalContext signalContext;
    protected final Google3NanoAfmaSignals.AFMASignals signals;
    protected final String className;
    protected final String methodName;
    protected final int signalId;
    protected final int signalGroup;
    protected final String tag = getClass().getSimpleName();
    /**
     * Set by collect right before fillSignals, which is only called when this is non-null.
     */
    protected Method method;

    /**
     * Looks up the method, fills the signals and records the elapsed time in
     * microseconds when metrics are available.
     */
    private Void collect() throws Exception {
        try {
            // The start is taken before findMethod, so the recorded time includes the lookup as
            // well as filling.
            long start = System.nanoTime();
            this.method = this.signalContext.findMethod(this.className, this.methodName);
            if (this.method != null) {
                fillSignals();
                SignalMetrics metrics = this.signalContext.metrics;
                // An id of Integer.MIN_VALUE turns off recording for that task.
                if (!(metrics == null || this.signalId == Integer.MIN_VALUE)) {
                    // Nanoseconds divided by 1000 give microseconds; for example 2,500,000 ns
                    // elapsed records 2500.
                    metrics.record(this.signalGroup, this.signalId, (System.nanoTime() - start) / 1000);
                }
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
        }
        // Only reflection failures are swallowed; other exceptions, such as a failed cast in a
        // subclass, propagate out of call.
        return null;
    }

    public SignalTask(SignalContext signalContext, String className, String methodName, Google3NanoAfmaSignals.AFMASignals signals, int signalId, int signalGroup) {
        this.signalContext = signalContext;
        this.className = className;
        this.methodName = methodName;
        this.signals = signals;
        this.signalId = signalId;
        this.signalGroup = signalGroup;
    }

    protected abstract void fillSignals() throws IllegalAccessException, InvocationTargetException;

    @Override
    public Object call() throws Exception {
        return collect();
    }
}
