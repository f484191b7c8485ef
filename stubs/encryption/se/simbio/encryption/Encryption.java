// Stand-in for se.simbio.encryption.Encryption (se.simbio:encryption, not served by the registry).
// Written from the app's use in common/NewEncryptionApi: getDefault(key, salt, iv), encryptOrNull,
// decryptOrNull.
package se.simbio.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a 256-bit key derived by PBKDF2 (HMAC-SHA1, 1000 rounds) from the
 * key text and the salt. Cipher text travels as Base64 (no line breaks).
 */
public class Encryption {

    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final String KEY_DERIVATION = "PBKDF2WithHmacSHA1";
    private static final int ITERATIONS = 1000;
    private static final int KEY_BITS = 256;

    private final SecretKey secretKey;
    private final byte[] iv;

    private Encryption(SecretKey secretKey, byte[] iv) {
        this.secretKey = secretKey;
        this.iv = iv.clone();
    }

    /**
     * Returns null when the key cannot be derived (no PBKDF2 or AES on this platform) or the IV
     * is not 16 bytes.
     */
    public static Encryption getDefault(String key, String salt, byte[] iv) {
        if (key == null || salt == null || iv == null || iv.length != 16) {
            return null;
        }
        try {
            PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), ITERATIONS, KEY_BITS);
            byte[] keyBytes = SecretKeyFactory.getInstance(KEY_DERIVATION).generateSecret(spec).getEncoded();
            spec.clearPassword();
            return new Encryption(new SecretKeySpec(keyBytes, "AES"), iv);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * Base64 of the AES cipher text of data's UTF-8 bytes, or null on any failure.
     */
    public String encryptOrNull(String data) {
        if (data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The text encrypted by encryptOrNull, or null when data is not such a text for this key.
     */
    public String decryptOrNull(String data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] encrypted = Base64.decode(data, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
            return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }
}
