// Stand-in for the Mobile Ads parameters the signals collector is created with: the context
// (zzov) and the SDK version info (zzsx).
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class zzv {
    public final Context zzov;
    public final VersionInfo zzsx;

    public zzv(Context zzov, String afmaVersion, boolean zzRE) {
        this.zzov = zzov;
        this.zzsx = new VersionInfo(afmaVersion, zzRE);
    }

    public static final class VersionInfo {
        public final String afmaVersion;
        public final boolean zzRE;

        VersionInfo(String afmaVersion, boolean zzRE) {
            this.afmaVersion = afmaVersion;
            this.zzRE = zzRE;
        }
    }
}
