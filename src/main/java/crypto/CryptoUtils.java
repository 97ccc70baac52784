package crypto;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request bodies for the app's servers with Triple DES (DESede, ECB, PKCS5 padding)
 * under a 24-byte key, such as the 24-character key of AppUtils.buildKeyString().
 */
public final class CryptoUtils {
    private static final String ALGORITHM = "DESede";

    private CryptoUtils() {
    }

    /**
     * Returns src encrypted under keyBytes. Throws when the key is not a valid DESede key.
     */
    public static byte[] encryptMode(byte[] keyBytes, byte[] src) throws Exception {
        SecretKey key = new SecretKeySpec(keyBytes, ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(src);
    }
}
