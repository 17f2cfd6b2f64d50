// Stand-in for the RevMob SDK: a session that makes placeholder banners and logs full-screen ads.
package com.revmob;

import android.app.Activity;
import android.util.Log;

import com.revmob.ads.banner.RevMobBanner;

public final class RevMob {
    public static RevMob start(Activity activity) {
        Log.i("AdStandIn", "RevMob started for " + activity.getClass().getSimpleName());
        return new RevMob();
    }

    public RevMobBanner createBanner(Activity activity) {
        Log.i("AdStandIn", "RevMob banner created");
        return new RevMobBanner(activity);
    }

    public void showFullscreen(Activity activity) {
        Log.i("AdStandIn", "RevMob fullscreen shown over " + activity.getClass().getSimpleName());
    }
}
