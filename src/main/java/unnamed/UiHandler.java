package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class UiHandler {
    /**
     * Runs its messages on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
