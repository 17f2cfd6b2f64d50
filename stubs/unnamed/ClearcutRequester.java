// Stand-in for the Play services Clearcut sender: there is no upload service here, so it writes the event to
// the log and answers with status 0 (done).
package unnamed;

import android.util.Log;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Status;

public final class ClearcutRequester implements LogEventSender {
    @Override
    public ResultHandle<Status> send(ApiConnection apiConnection, LogEventParcelable event) {
        int bytes = event.a_5 == null ? 0 : event.a_5.length;
        Log.i("ClearcutRequester", "event from " + (event.a_4 == null ? null : event.a_4.packageName) + " logged, not uploaded: " + bytes + " payload bytes");
        Status status = new Status(0);
        return () -> status;
    }
}
