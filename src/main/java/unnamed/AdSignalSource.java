/*
 * Declares the ad signal calls as a binder interface. Objects cross it as RemoteRef handles, and
 * plain strings and booleans cross it as they are. AdSignalSourceStub lets an implementation stand
 * as its own binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The ad signal calls, as {@link AdSignalBridge} serves them.
 */
public interface AdSignalSource extends IInterface {
    String getPrefix();

    String getSignal(RemoteRef context);

    String getSignalWithInput(RemoteRef context, String input);

    boolean setAdInfo(String id, boolean limitAdTracking);

    void setAdIdentity(String id, String stage);

    void setTokens(String tokens);

    void handleTouch(RemoteRef touch);

    RemoteRef collectSignal(RemoteRef requestedUri, RemoteRef activity);

    RemoteRef collectSignalRaw(RemoteRef requestedUri, RemoteRef activity);

    boolean isTrackedUri(RemoteRef requestedUri);

    boolean isIgnoredUri(RemoteRef requestedUri);

    /**
     * Extending Binder and returning this from asBinder makes each implementation its own IBinder,
     * with no separate proxy object between caller and implementation.
     */
    abstract class AdSignalSourceStub extends Binder implements AdSignalSource {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
