/*
 * Writes the device id signal into the shared signals message once the base class has resolved the
 * reflected method. When the context asks for the advertising id client, the id from that client
 * is hashed and stored with its opt-out flag and a fixed type of 5. Otherwise the reflected
 * method's string result is stored directly.
 */
package unnamed;

import com.google.ads.afma.nano.Google3NanoAfmaSignals;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

/**
 * Fills the device id signal, either from the {@link AdvertisingIdClient}
 * held by the context or from the reflected method.
 */
public final class AdvertisingIdSignalTask extends SignalTask {
    @Override
    protected final void fillSignals() throws IllegalAccessException, InvocationTargetException {
        if (signalContext.useAdIdClient()) {
            AdvertisingIdClient adClient = signalContext.getAdIdClient();
            if (adClient != null) {
                try {
                    AdvertisingIdClient.Info info = adClient.getInfo();
                    String hash = IdHasher.hash(info.getId());
                    // A null hash, like an IOException from getInfo, leaves the id, opt-out and
                    // type fields all untouched, so no partial id is written.
                    if (hash != null) {
                        this.signals.didSignal = hash;
                        this.signals.didOptOut = info.isLimitAdTrackingEnabled();
                        this.signals.didSignalType = 5;
                    }
                } catch (IOException e) {
                }
            }
        } else {
            // The reflected method is called statically with the context's arguments; the opt-out
            // and type fields are left as they were on this path.
            this.signals.didSignal = (String) this.method.invoke(null, this.signalContext.getArgs());
        }
    }

    /**
     * Group 24 is handed to the base class, which uses it only when recording the timing metric.
     */
    public AdvertisingIdSignalTask(SignalContext signalContext, String className, String methodName, Google3NanoAfmaSignals.AFMASignals signals, int signalId) {
        super(signalContext, className, methodName, signals, signalId, 24);
    }
}
