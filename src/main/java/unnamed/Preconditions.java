/*
 * Guards arguments and state by throwing NullPointerException, IllegalArgumentException or
 * IllegalStateException. Each message object is turned into text with String.valueOf, so a null
 * message reads "null".
 */
package unnamed;

import android.text.TextUtils;

/**
 * Argument and state checks: each returns its argument when it passes and throws when it fails.
 */
public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        return checkNotNull(reference, "null reference");
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        // TextUtils.isEmpty rejects both null and "".
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
