// Stand-in for the ads SDK's name decryption. The names MethodLoader resolves are hidden on
// purpose and no decoder is written: every decrypt fails, so MethodLoader resolves nothing.
package unnamed;

public final class SignalCrypto {
    public byte[] decrypt(byte[] key, String encoded) throws CryptoException {
        throw new CryptoException("hidden names are not decoded");
    }
}
