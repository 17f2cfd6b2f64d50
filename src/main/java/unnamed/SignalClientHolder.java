package unnamed;

import android.content.Context;

/**
 * Holds the {@link AdSignalSource} created by {@link AdSignalFactory#create}.
 */
public final class SignalClientHolder {
    public final AdSignalSource client;

    /**
     * The client is created eagerly in the constructor.
     */
    public SignalClientHolder(String className, Context context) {
        this.client = AdSignalFactory.create(className, context);
    }
}
