// Stand-in for the Mobile Ads client utilities: zzjs() tells whether the caller runs on the main
// thread, where slow work is handed to a background thread.
package com.google.android.gms.ads.internal.client;

import android.os.Looper;

public final class zzm {
    private static final zzm instance = new zzm();

    public static zzm zzdQ() {
        return instance;
    }

    public final boolean zzjs() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
