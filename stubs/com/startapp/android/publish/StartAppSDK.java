// Stand-in for the StartApp SDK entry point: initialising is only logged.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public final class StartAppSDK {
    public static void init(Context context, String developerId, String appId, boolean returnAds) {
        Log.i("AdStandIn", "StartApp init " + developerId + "/" + appId + " returnAds=" + returnAds);
    }
}
