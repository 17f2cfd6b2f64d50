// Stand-in for the Mobile Ads flag reader: no flags are served here, so each flag reads as its
// default.
package com.google.android.gms.ads.internal;

import unnamed.Flags;

public final class zzu {
    private static final zzu instance = new zzu();

    public static zzu zzct() {
        return instance;
    }

    public final <T> T get(Flags.Flag<T> flag) {
        return flag.defaultValue;
    }
}
