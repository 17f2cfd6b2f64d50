// Stand-in for the ads SDK's signal collector: the signal is built from the SDK version, the
// package of the context, the touches in the order recorded and the input, and, when asked to
// encode it, Base64 (URL-safe) encoded.
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class PrimaryCollector implements SignalsProvider {
    private final String version;
    private final List<String> touches = new ArrayList<>();

    private PrimaryCollector(String version) {
        this.version = version;
    }

    /** A collector for the SDK version, or null without a version. */
    public static PrimaryCollector create(String version, Context context, boolean flag) {
        Log.d("PrimaryCollector", "create " + version + ", " + flag);
        return version == null ? null : new PrimaryCollector(version);
    }

    public synchronized String collect(Context context, String input, boolean encode) {
        String signal = "v=" + version + "&p=" + context.getPackageName() + "&t=" + String.join(";", touches)
                + (input == null ? "" : "&in=" + input);
        Log.d("PrimaryCollector", "collect " + signal);
        return encode ? Base64Util.encode(signal.getBytes(), true) : signal;
    }

    @Override
    public String getSignals(Context context) {
        return collect(context, null, false);
    }

    @Override
    public String getSignals(Context context, String signaturePrefix) {
        return collect(context, signaturePrefix, false);
    }

    @Override
    public synchronized void recordTouch(int action, int x, int y) {
        touches.add(action + "," + x + "," + y);
    }

    @Override
    public void recordTouch(MotionEvent motionEvent) {
        recordTouch(motionEvent.getAction(), (int) motionEvent.getX(), (int) motionEvent.getY());
    }
}
