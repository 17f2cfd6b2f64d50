// Stand-in for the Play services advertising id client: no id service runs here, so the id is
// read from the secure setting "advertising_id" (with "limit_ad_tracking" 1 for opted out) and is
// unavailable while that setting is unset.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.provider.Settings;

import java.io.IOException;

public class AdvertisingIdClient {
    private final Context context;

    public AdvertisingIdClient(Context context) {
        this.context = context;
    }

    public Info getInfo() throws IOException {
        String id = Settings.Secure.getString(context.getContentResolver(), "advertising_id");
        if (id == null) {
            throw new IOException("no advertising id");
        }
        boolean limited = Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) == 1;
        return new Info(id, limited);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
