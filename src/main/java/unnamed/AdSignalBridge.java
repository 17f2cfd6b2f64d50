package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * {@link AdSignalSource} stub that delegates to a {@link PrimaryCollector},
 * an {@link EventRecorder} wrapping it and an optional
 * {@link SecondaryCollector}.
 */
public final class AdSignalBridge extends AdSignalSource.AdSignalSourceStub {
    private final PrimaryCollector primaryCollector;
    private final EventRecorder eventRecorder;
    private final SecondaryCollector secondaryCollector;
    /**
     * Not synchronized; concurrent getSignal and setAdInfo calls can lose the flag.
     */
    private boolean infoPending = false;

    @Override
    public final String getPrefix() {
        return "ms";
    }

    /**
     * Collects the signal for the given context. If {@link #setAdInfo} was
     * called since the last collection, the secondary collector's result is
     * merged in.
     */
    @Override
    public final String getSignal(RemoteRef context) {
        Context ctx = (Context) RemoteRefUtil.unwrap(context);
        String signal = primaryCollector.collect(ctx, null, false);
        // The merge happens only once per setAdInfo call. The flag is cleared only after a
        // successful merge.
        if (secondaryCollector == null || !infoPending) {
            return signal;
        }
        signal = SecondaryCollector.merge(signal, secondaryCollector.collect(ctx, null, false));
        infoPending = false;
        return signal;
    }

    @Override
    public final String getSignalWithInput(RemoteRef context, String input) {
        Context ctx = (Context) RemoteRefUtil.unwrap(context);
        return primaryCollector.collect(ctx, input, true);
    }

    /**
     * Hands the ad id and opt-out flag to the secondary collector and marks
     * them for the next {@link #getSignal} call.
     *
     * @return {@code true} if the secondary collector is available
     */
    @Override
    public final boolean setAdInfo(String id, boolean limitAdTracking) {
        if (secondaryCollector == null) {
            return false;
        }
        AdvertisingIdClient.Info adInfo = new AdvertisingIdClient.Info(id, limitAdTracking);
        // A later call before the next getSignal overwrites this value.
        secondaryCollector.adInfo = adInfo;
        infoPending = true;
        return true;
    }

    @Override
    public final void setAdIdentity(String id, String stage) {
        eventRecorder.id = id;
        eventRecorder.stage = stage;
    }

    /**
     * Stores the comma-separated tokens in the event recorder.
     */
    @Override
    public final void setTokens(String tokens) {
        // A null argument throws NullPointerException. An empty string yields one empty token.
        eventRecorder.tokens = tokens.split(",");
    }

    @Override
    public final void handleTouch(RemoteRef touch) {
        MotionEvent event = (MotionEvent) RemoteRefUtil.unwrap(touch);
        eventRecorder.handleTouch(event);
    }

    @Override
    public final RemoteRef collectSignal(RemoteRef requestedUri, RemoteRef activity) {
        return resolveSignal(requestedUri, activity, true);
    }

    @Override
    public final RemoteRef collectSignalRaw(RemoteRef requestedUri, RemoteRef activity) {
        return resolveSignal(requestedUri, activity, false);
    }

    @Override
    public final boolean isTrackedUri(RemoteRef requestedUri) {
        Uri uri = (Uri) RemoteRefUtil.unwrap(requestedUri);
        return eventRecorder.isTracked(uri);
    }

    @Override
    public final boolean isIgnoredUri(RemoteRef requestedUri) {
        Uri uri = (Uri) RemoteRefUtil.unwrap(requestedUri);
        return eventRecorder.isIgnored(uri);
    }

    /**
     * Lets the event recorder process the URI and wraps the result, or
     * returns {@code null} if that fails.
     */
    private RemoteRef resolveSignal(RemoteRef requestedUri, RemoteRef activity, boolean encode) {
        try {
            Uri uri = (Uri) RemoteRefUtil.unwrap(requestedUri);
            Context ctx = (Context) RemoteRefUtil.unwrap(activity);
            // encode selects the four-argument collect; the flag false calls the two-argument
            // overload.
            Uri trackedUri = encode ? this.eventRecorder.collect(uri, ctx, null, false) : this.eventRecorder.collect(uri, ctx);
            return RemoteRefUtil.wrap(trackedUri);
        } catch (SignalCollectionException e) {
            return null;
        }
    }

    public AdSignalBridge(String className, Context context) {
        primaryCollector = PrimaryCollector.create(className, context, false);
        eventRecorder = new EventRecorder(primaryCollector);
        // SecondaryCollector.create may return null. Every use checks secondaryCollector against
        // null.
        secondaryCollector = SecondaryCollector.create(context);
    }
}
