package com.telnedex.kitapyurdu.common;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.telnedex.kitapyurdu.utils.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

/**
 * Encrypts with an RSA key pair kept in AndroidKeyStore under one fixed alias. When a step fails,
 * the error is logged and the input comes back unchanged instead of an exception.
 */
public class EncryptionApi18AndAbove implements IEncryptionApi {

    private static final String TAG = "EncryptionApi18AndAbove";

    /**
     * Shared by every instance. Under another alias a fresh key pair would be made, and values
     * encrypted earlier could no longer be decrypted.
     */
    private static String alias = "alias";
    private final Context context;
    private KeyStore keyStore;

    public EncryptionApi18AndAbove(Context context) {
        this.context = context;

        // If loading fails, keyStore stays null. Later calls then throw inside their own try
        // blocks and return their input unchanged.
        try {
            // KeyStore is the place where in Android you store the private stuff (user-stored keys, credentials etc.).
            keyStore = KeyStore.getInstance("AndroidKeyStore");

            // The Android key store is loaded without an input stream.
            keyStore.load(null);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * createNewKeys method is for creating a public and private key pair in android keystore system.
     * Public key;
     * A public key is simply a key that can be shared publicly, it can be a raw byte array, e.g. a PEM encoded string or
     * a real certificate in binary form, or so.
     * Private key;
     * A private key is a key that most probably should not be shared and can be stored in more or less secure manner.
     * Usually a public/private key pair is generated from a key generator, in android would be as follows...
     *
     * @param alias   - alias is a unique identifier. So to make it simple, it’s a key to your private key.
     * @param context - android context for key strore system.
     * @return - alias to get private key.
     */
    private String createNewKeys(String alias, Context context) {
        // A key pair is generated only once per alias. On failure the alias is still returned, and
        // the lookup that follows fails.
        try {
            // 1. Create a key pair for encryption.
            // If a keyPair with this alias already exists, skip.
            if (!keyStore.containsAlias(alias)) {

                // Create a start and end time, for the validity range of the key pair that's about to be generated.
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The validity runs one year from first creation. An existing alias is never
                // regenerated, so the dates are not renewed.
                end.add(Calendar.YEAR, 1);

                // Build the AlgorithmParameterSpec we want.
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias(alias)
                        .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();

                // KeyPairGenerator is a generator of asymmetric keys.
                // Get an instance of the RSA Key generator.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");

                // Initialize the KeyPairGenerator using the AlgorithmParameterSpec created above.
                generator.initialize(spec);

                // Initializes the key generator. The spec argument contains the initialization parameters, including the key size and the source of randomness, if desired.
                generator.initialize(spec);

                // Generates a key pair. At this point, everything is stored in keystore under the given alias.
                generator.generateKeyPair();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return alias;
    }

    @Override
    public String encrypt(String string) {
        // early return if the string is empty or can not be encrypted or decrypted
        if (string == null || string.length() == 0) {
            // null and "" are returned as they are.
            return string;
        }

        try {
            // 2. Create a public for encryption.
            // Public keys have a certificate, private keys have no certificate, so you can't get the public key directly from your KeyEntry, you need to get a certificate first.
            PublicKey publicKey;
            // From API 28 the public key is read from the certificate directly. Below that it is
            // taken from the PrivateKeyEntry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                publicKey = keyStore.getCertificate(createNewKeys(alias, context)).getPublicKey();
            } else {
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(createNewKeys(alias, context), null);
                publicKey = privateKeyEntry.getCertificate().getPublicKey();
            }

            // Create a cipher. RSA is the algorithm, ECB is the mode, PKCS1Padding is the padding scheme.
            // A Cipher is a crypto service that can be used to encrypt or decrypt data.
            final Cipher cipher = Cipher.getInstance("RSA/ECB/" + KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1);
            // With PKCS#1 padding one RSA block holds at most the key size minus 11 bytes. For
            // example, a 2048-bit key takes 245 bytes of UTF-8 input.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
            cipherOutputStream.write(string.getBytes("UTF-8"));
            // close() performs the final cipher step. The output stream is empty until this has
            // run.
            cipherOutputStream.close();

            byte[] vals = outputStream.toByteArray();
            // Base64.DEFAULT may insert line breaks. decrypt uses the same flag, so they decode
            // correctly.
            string = Base64.encodeToString(vals, Base64.DEFAULT);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        // On failure this is still the plaintext, so callers cannot tell it apart from a
        // ciphertext.
        return string;
    }

    @Override
    public String decrypt(String cipherText) {
        // early return if the string is empty or can not be encrypted or decrypted
        if (cipherText == null || cipherText.length() == 0) {
            return cipherText;
        }

        try {
            // 3. Create a private key for decryption, we just need an alias.
            PrivateKey privateKey;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                privateKey = (PrivateKey) keyStore.getKey(createNewKeys(alias, context), null);
            } else {
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(createNewKeys(alias, context), null);
                privateKey = privateKeyEntry.getPrivateKey();
            }

            // Create a cipher. RSA is the algorithm, ECB is the mode, PKCS1Padding is the padding scheme.
            // A Cipher is a crypto service that can be used to encrypt or decrypt data.
            final Cipher output = Cipher.getInstance("RSA/ECB/" + KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1);
            output.init(Cipher.DECRYPT_MODE, privateKey);

            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(Base64.decode(cipherText, Base64.DEFAULT)), output);
            // The decrypted length is not known in advance, so bytes are read one at a time and
            // unboxed afterwards.
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }

            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i).byteValue();
            }

            return new String(bytes, 0, bytes.length, "UTF-8");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        // Reached only on failure, and it hands back the ciphertext unchanged.
        return cipherText;
    }

}
