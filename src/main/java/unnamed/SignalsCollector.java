/*
 * Wraps a PrimaryCollector, which the constructor creates either on a background thread or on the
 * calling thread, depending on a check. Until the collector exists, touch events are queued. After
 * that, each call first replays the queue in arrival order and then forwards its own request.
 * getSignals calls block on a one-shot latch until creation finishes. They return an empty string
 * if the wait is interrupted or creation left no collector. The params reference is cleared once
 * run finishes, so run is meant to execute once.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.ads.internal.zzv;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Class responsible for loading and invoking {@link PrimaryCollector}.
 */
@AdsComponent
public final class SignalsCollector implements Runnable, SignalsProvider {

    /**
     * A Vector, so adds from any thread are synchronized; flushPendingEvents locks on the same
     * object, which is Vector's own lock. One-element entries hold a MotionEvent, and
     * three-element entries hold action, x and y.
     */
    private final List<Object[]> pendingEvents = new Vector<Object[]>();
    /**
     * Null until run sets it; recordTouch reads it without waiting on the latch, to choose between
     * queueing and forwarding.
     */
    private final AtomicReference<SignalsProvider> delegate = new AtomicReference<SignalsProvider>();
    /**
     * Counted down in run's finally block, so waiters are released even when creation throws.
     */
    CountDownLatch ready = new CountDownLatch(1);
    private zzv params;

    public SignalsCollector(zzv params) {
        this.params = params;
        if (zzm.zzdQ().zzjs()) {
            AsyncRunner.execute(this);
        } else {
            run();
        }
    }

    private static Context resolveAppContext(Context context) {
        // When the flag is on, the application context is preferred; a null application context
        // falls back to the given one.
        if (zzu.zzct().get(Flags.useApplicationContextForSignals)) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                return applicationContext;
            }
        }
        return context;
    }

    @Override
    public final void run() {
        try {
            // The third argument to create is true when the option flag is off, or when the params
            // ask for it.
            boolean booleanValue =
                    !zzu.zzct().get(Flags.signalsCollectorOption) ||
                            params.zzsx.zzRE;
            delegate.set(
                    PrimaryCollector.create(
                            params.zzsx.afmaVersion, resolveAppContext(params.zzov), booleanValue));
        } finally {
            ready.countDown();
            // Clearing params stops them from being retained after creation, so run must not be
            // called a second time.
            params = null;
        }
    }

    /**
     * Performs appropriate calls on {@link #delegate} for pending events.
     */
    private void flushPendingEvents() {
        if (pendingEvents.isEmpty()) {
            return;
        }
        // Queued touches are replayed in arrival order, ahead of any new call. The delegate must
        // already be set. The queue is held while it is replayed and cleared, so a touch added or
        // flushed on another thread waits.
        synchronized (pendingEvents) {
            for (Object[] event : pendingEvents) {
                if (event.length == 1) {
                    delegate.get().recordTouch((MotionEvent) event[0]);
                } else if (event.length == 3) {
                    delegate.get().recordTouch((Integer) event[0], (Integer) event[1], (Integer) event[2]);
                }
            }
            pendingEvents.clear();
        }
    }

    private boolean awaitReady() {
        try {
            this.ready.await();
            return true;
        } catch (InterruptedException e) {
            LogUtil.warn("Interrupted during GADSignals creation.", e);
            return false;
        }
    }

    @Override
    public final String getSignals(Context context) {
        SignalsProvider signalsProvider;
        // The delegate is read only after the wait succeeds; an interrupt or a failed creation
        // yields an empty string rather than an exception.
        if (!awaitReady() || (signalsProvider = this.delegate.get()) == null) {
            return "";
        }
        // Queued touches reach the collector before the signals are requested.
        flushPendingEvents();
        return signalsProvider.getSignals(resolveAppContext(context));
    }

    @Override
    public final String getSignals(Context context, String signaturePrefix) {
        SignalsProvider signalsProvider;
        if (!awaitReady() || (signalsProvider = this.delegate.get()) == null) {
            return "";
        }
        flushPendingEvents();
        return signalsProvider.getSignals(resolveAppContext(context), signaturePrefix);
    }

    @Override
    public final void recordTouch(int action, int x, int y) {
        SignalsProvider signalsProvider = this.delegate.get();
        if (signalsProvider != null) {
            flushPendingEvents();
            signalsProvider.recordTouch(action, x, y);
            return;
        }
        // If the delegate is set between the null check and this add, the touch is queued anyway,
        // and the next call that flushes replays it.
        this.pendingEvents.add(new Object[]{action, x, y});
    }

    @Override
    public final void recordTouch(MotionEvent motionEvent) {
        SignalsProvider signalsProvider = this.delegate.get();
        if (signalsProvider != null) {
            flushPendingEvents();
            signalsProvider.recordTouch(motionEvent);
            return;
        }
        // The MotionEvent is queued by reference, not copied, so it must stay valid until it is
        // replayed.
        this.pendingEvents.add(new Object[]{motionEvent});
    }
}
