package unnamed;

/**
 * Thrown when a hidden name cannot be decrypted.
 */
public final class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
