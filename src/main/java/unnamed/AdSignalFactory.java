/*
 * Returns a new AdSignalBridge for the given class name and context, as an AdSignalSource.
 */
package unnamed;

import android.content.Context;

public final class AdSignalFactory {
    public static AdSignalSource create(String className, Context context) {
        return new AdSignalBridge(className, context);
    }
}
