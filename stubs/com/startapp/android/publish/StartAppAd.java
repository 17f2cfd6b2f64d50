// Stand-in for the StartApp full-screen ad: each call is logged.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public final class StartAppAd {
    public StartAppAd(Context context) {
    }

    /**
     * This stub only logs, while the StartApp SDK displays the ad.
     */
    public void showAd() {
        Log.i("AdStandIn", "StartApp ad shown");
    }

    public void loadAd() {
        Log.i("AdStandIn", "StartApp ad loaded");
    }

    public void onResume() {
        Log.i("AdStandIn", "StartApp ad resumed");
    }

    public void onPause() {
        Log.i("AdStandIn", "StartApp ad paused");
    }
}
