package unnamed;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Collects the ad signals string and the touches it reports.
 */
public interface SignalsProvider {
    String getSignals(Context context);

    String getSignals(Context context, String signaturePrefix);

    void recordTouch(int i, int i2, int i3);

    void recordTouch(MotionEvent motionEvent);
}
