// Stand-in for the ads SDK's second collector: its signal is the advertising id info it was given,
// appended by merge to the primary signal.
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class SecondaryCollector {
    public AdvertisingIdClient.Info adInfo;

    /** A collector, or null without a context. */
    public static SecondaryCollector create(Context context) {
        return context == null ? null : new SecondaryCollector();
    }

    public static String merge(String signal, String secondary) {
        return signal + "&" + secondary;
    }

    public String collect(Context context, String input, boolean encode) {
        String signal = adInfo == null ? "ai=" : "ai=" + adInfo.getId() + "&lat=" + adInfo.isLimitAdTrackingEnabled();
        Log.d("SecondaryCollector", "collect " + signal);
        return signal;
    }
}
