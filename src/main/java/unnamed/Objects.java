/*
 * Small helpers for null-safe equality and for building strings of the form SimpleName{key=value,
 * ...}. toStringHelper collects name=value pairs in the order they are added and toString joins
 * them; for example, adding a=1 and b=null to an instance of Foo gives "Foo{a=1, b=null}".
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Objects {
    public static ToStringHelper toStringHelper(Object instance) {
        return new ToStringHelper(instance);
    }

    public static boolean equal(Object left, Object right) {
        // Two nulls, or the same reference, are equal; otherwise, a null left side gives false
        // without calling equals.
        return left == right || (left != null && left.equals(right));
    }

    public final static class ToStringHelper {
        private final Object object;
        private final List<String> values;

        private ToStringHelper(Object instance) {
            this.object = Preconditions.checkNotNull(instance);
            this.values = new ArrayList<>();
        }

        public final ToStringHelper add(String name, Object value) {
            // The name must not be null, but a null value is written as "null".
            this.values.add(Preconditions.checkNotNull(name) + "=" + value);
            return this;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder(100).append(this.object.getClass().getSimpleName()).append('{');
            int size = this.values.size();
            for (int i = 0; i < size; i++) {
                builder.append(this.values.get(i));
                // A comma goes after every entry but the last, so no entries give "Name{}".
                if (i < size - 1) {
                    builder.append(", ");
                }
            }
            return builder.append('}').toString();
        }
    }
}
