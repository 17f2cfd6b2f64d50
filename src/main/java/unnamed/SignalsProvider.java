package unnamed;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Collects the ad signals string and the touches it reports.
 */
public interface SignalsProvider {
    String getSignals(Context context);

    String getSignals(Context context, String signaturePrefix);

    void recordTouch(int action, int x, int y);

    void recordTouch(MotionEvent motionEvent);
}
