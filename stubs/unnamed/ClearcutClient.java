// Stand-in for the Play services Clearcut client: nothing connects here; it logs that it was built.
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

public final class ClearcutClient implements ApiDescriptor.Client {
    public ClearcutClient(Context context, Looper looper, ClientConfig clientConfig,
            ApiConnection.ConnectedCallback connectedCallback, ApiConnection.FailureListener failureListener) {
        Log.i("ClearcutClient", "built for " + context.getPackageName() + " (stand-in: no service to connect to)");
    }
}
