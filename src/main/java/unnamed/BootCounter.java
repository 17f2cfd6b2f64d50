/*
 * Caches the boot count kept in private shared preferences; it is read once per process and
 * defaults to 1 when nothing is stored.
 */
package unnamed;

import android.content.Context;

public final class BootCounter {
    public static final BootCounter INSTANCE = new BootCounter();
    private static int bootCount = -1;

    protected BootCounter() {
    }

    public static int getBootCount(Context context) {
        // A value of -1 means not yet loaded.
        if (bootCount < 0) {
            bootCount = context.getSharedPreferences("bootCount", Context.MODE_PRIVATE).getInt("bootCount", 1);
        }
        return bootCount;
    }
}
