/*
 * A checked exception whose error code is fixed at 9 for every instance.
 */
package unnamed;

public final class ErrorCodeException extends Exception {
    public final int errorCode = 9;
}
