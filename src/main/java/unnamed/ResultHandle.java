package unnamed;

/**
 * The pending result of a call.
 */
public interface ResultHandle<T> {
    T await();
}
