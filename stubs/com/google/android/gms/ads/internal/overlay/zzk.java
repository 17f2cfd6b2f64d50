// Stand-in for the Mobile Ads video overlay: the video (a_8) in its container (a_7) with a
// placeholder view (a_9) over it, the last reported position (a), and the events it sends.
package com.google.android.gms.ads.internal.overlay;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

public class zzk {
    public long a;
    public ViewGroup a_7;
    public VideoView a_8;
    public View a_9;

    /** Whether the placeholder still sits in the container. */
    public boolean a_4() {
        return a_9 != null && a_9.getParent() == a_7;
    }

    /** Sends a video event with one parameter; here it is logged. */
    public void a(String event, String name, String value) {
        Log.d("zzk", event + " " + name + "=" + value);
    }
}
