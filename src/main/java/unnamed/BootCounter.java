package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class BootCounter {
    public static final BootCounter INSTANCE = new BootCounter();
    /**
     * -1 means not loaded yet. The value is read from preferences once per process and then
     * cached; a missing key yields 1.
     */
    private static int bootCount = -1;

    protected BootCounter() {
    }

    public static int getBootCount(Context context) {
        if (bootCount < 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("bootCount", 0);
            bootCount = sharedPreferences.getInt("bootCount", 1);
        }
        return bootCount;
    }
}
