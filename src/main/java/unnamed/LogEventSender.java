/*
 * Sends one LogEventParcelable over an ApiConnection and returns a handle for the resulting
 * Status.
 */
package unnamed;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Status;

public interface LogEventSender {
    ResultHandle<Status> send(ApiConnection apiConnection, LogEventParcelable logEventParcelable);
}
