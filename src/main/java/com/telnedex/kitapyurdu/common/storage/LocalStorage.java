/*
 * Wraps one private SharedPreferences file and a single editor kept for the object's life. Setters
 * stage changes in that editor and apply() writes them, while getters read the file and so see
 * only applied values. Keys named in the encrypted set go through the encryption API on the way in
 * and out, and all other values are stored as given. On construction it can move an old mail and
 * password pair to new keys, then it stamps the file with storage version 1.
 */
package com.telnedex.kitapyurdu.common.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telnedex.kitapyurdu.common.EncryptionApiFactory;
import com.telnedex.kitapyurdu.common.IEncryptionApi;
import com.telnedex.kitapyurdu.main.App;

import java.util.HashSet;
import java.util.Set;

final class LocalStorage {
    private static final String MAIL = "MailPrefs";
    private static final String ENCRYPT_MAIL = "EncryptMailPrefs";
    private static final String PASS = "PassPrefs";
    private static final String ENCRYPT_PASS = "EncryptPassPrefs";
    private static final String STORAGE_VERSION = "storageVersionPrefs";
    /**
     * Stamped into every file on construction; 0, the default for a missing key, means the file
     * has not been stamped yet.
     */
    private static final int storageVersion = 1;

    private final SharedPreferences sharedPreferences;
    private final SharedPreferences.Editor editor;
    private final IEncryptionApi encryptionApi;
    private final Set<String> encryptedList;

    LocalStorage(final String name) {
        this(new HashSet<>(), name, false);
    }

    /**
     * The fields are assigned before migrateMailPass runs because it reads and writes through
     * getString and setString, which need encryptedList, editor and encryptionApi.
     */
    LocalStorage(final Set<String> encryptedList, final String name, boolean loginMail) {
        this.encryptedList = encryptedList;
        sharedPreferences = App.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        encryptionApi = EncryptionApiFactory.getInstance().getNewEncryptionApi();
        // Migration runs only for a login file whose version key is still missing; the version
        // written just after stops it on later constructions.
        if (loginMail && getInt(STORAGE_VERSION) == 0) {
            migrateMailPass();
        }
        setStorageVersion();
        editor.apply();
    }

    private void setStorageVersion() {
        editor.putInt(STORAGE_VERSION, storageVersion);
    }

    // Moves mail and password from the old encryption to the current one
    private void migrateMailPass() {
        final String encryptMail = getString(MAIL);
        final String encryptPass = getString(PASS);
        // Needs both old values; if either is empty nothing moves, and the version is still
        // stamped, so the move is not tried again.
        if (!TextUtils.isEmpty(encryptMail) && !TextUtils.isEmpty(encryptPass)) {
            IEncryptionApi encryptionApiOld = EncryptionApiFactory.getInstance().getEncryptionApi(App.getAppContext());
            final String mail = encryptionApiOld.decrypt(encryptMail);
            final String pass = encryptionApiOld.decrypt(encryptPass);
            // Decrypted with the old API and re-stored through setString, which encrypts them with
            // the current API when these keys are in the encrypted set.
            setString(ENCRYPT_MAIL, mail);
            setString(ENCRYPT_PASS, pass);
            editor.remove(MAIL);
            editor.remove(PASS);
            apply();
        }
    }

    boolean isEncrypted(final String key) {
        return encryptedList.contains(key);
    }

    void setString(final String key, final String val) {
        if (isEncrypted(key)) {
            editor.putString(key, encryptionApi.encrypt(val));
        } else {
            editor.putString(key, val);
        }
    }

    String getString(final String key) {
        // A missing key yields "", and for an encrypted key that empty string is still handed to
        // decrypt.
        String value = sharedPreferences.getString(key, "");
        if (isEncrypted(key)) {
            return encryptionApi.decrypt(value);
        }
        return value;
    }

    void setLong(final String key, long time) {
        editor.putLong(key, time);
    }

    long getLong(final String key) {
        return sharedPreferences.getLong(key, 0);
    }

    void setBoolean(final String key, final boolean b) {
        editor.putBoolean(key, b);
    }

    boolean getBoolean(final String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    int getInt(final String key) {
        return sharedPreferences.getInt(key, 0);
    }

    void apply() {
        editor.apply();
    }

    /**
     * Stages removal of every key, including the storage version, and applies at once.
     */
    void clear() {
        editor.clear();
        editor.apply();
    }

    void remove(final String key) {
        editor.remove(key);
    }
}
