// Stand-in for the ads SDK's click recorder: a URI is tracked when its host is one of the tokens,
// ignored when it is not http(s); a tracked URI is returned with the signal ("ms"), the id and
// the stage added, and any other URI fails.
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

public class EventRecorder {
    public String id;
    public String stage;
    public String[] tokens;
    private final PrimaryCollector collector;

    public EventRecorder(PrimaryCollector collector) {
        this.collector = collector;
    }

    public void handleTouch(MotionEvent motionEvent) {
        collector.recordTouch(motionEvent);
    }

    public boolean isTracked(Uri uri) {
        if (tokens != null) {
            for (String token : tokens) {
                if (token.equals(uri.getHost())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isIgnored(Uri uri) {
        return !"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme());
    }

    public Uri collect(Uri uri, Context context) throws SignalCollectionException {
        return collect(uri, context, null, false);
    }

    public Uri collect(Uri uri, Context context, String input, boolean encode) throws SignalCollectionException {
        if (!isTracked(uri)) {
            throw new SignalCollectionException("not tracked: " + uri);
        }
        Log.d("EventRecorder", "collect " + uri);
        return uri.buildUpon().appendQueryParameter("ms", collector.collect(context, input, encode))
                .appendQueryParameter("id", id).appendQueryParameter("stage", stage).build();
    }
}
