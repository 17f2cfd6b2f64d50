package unnamed;

import android.util.Base64;

public final class Base64Util {
    /**
     * Encodes on one line, with the URL-safe alphabet ('-' and '_') when urlSafe is true.
     */
    public static String encode(byte[] bytes, boolean urlSafe) {
        return Base64.encodeToString(bytes, urlSafe ? Base64.NO_WRAP | Base64.URL_SAFE : Base64.NO_WRAP);
    }
}
