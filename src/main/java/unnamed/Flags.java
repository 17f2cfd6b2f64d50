/*
 * Declares two boolean ad flags, both defaulting to true. Each Flag only carries the default value
 * that its package-private constructor sets.
 */
package unnamed;

/**
 * The ad flags with their defaults.
 */
public final class Flags {
    public static final Flag<Boolean> useApplicationContextForSignals = new Flag<>(true);
    public static final Flag<Boolean> signalsCollectorOption = new Flag<>(true);

    public static final class Flag<T> {
        public final T defaultValue;

        Flag(T defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
