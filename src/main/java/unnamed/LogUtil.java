/*
 * Logs warnings, with their throwable, under the fixed tag "Ads".
 */
package unnamed;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "Ads";

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
