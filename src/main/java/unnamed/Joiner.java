/*
 * Joins the string forms of an iterable's elements, with a fixed separator between neighbours. For
 * example, on(", ").join with 1 and "a" gives "1, a", and an empty iterable gives an empty string.
 */
package unnamed;

import java.util.Iterator;

public final class Joiner {
    private final String separator;

    private static CharSequence toCharSequence(Object object) {
        if (object instanceof CharSequence) {
            return (CharSequence) object;
        }
        // A null element reaches toString here and throws a NullPointerException.
        return object.toString();
    }

    private Joiner(String separatorString) {
        this.separator = separatorString;
    }

    private StringBuilder appendTo(StringBuilder builder, Iterable<?> parts) {
        Iterator<?> iterator = parts.iterator();
        // The first element is appended without a separator, so separators only fall between
        // elements, never at either end.
        if (iterator.hasNext()) {
            builder.append(toCharSequence(iterator.next()));
            while (iterator.hasNext()) {
                builder.append(this.separator);
                builder.append(toCharSequence(iterator.next()));
            }
        }
        return builder;
    }

    public static Joiner on(String separator) {
        return new Joiner(separator);
    }

    public final String join(Iterable<?> parts) {
        return appendTo(new StringBuilder(), parts).toString();
    }
}
