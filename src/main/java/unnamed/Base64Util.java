package unnamed;

import java.util.Base64;

public final class Base64Util {
    /**
     * Encodes on one line, with the URL-safe alphabet ('-' and '_') when urlSafe is true.
     */
    public static String encode(byte[] bytes, boolean urlSafe) {
        return (urlSafe ? Base64.getUrlEncoder() : Base64.getEncoder()).encodeToString(bytes);
    }
}
