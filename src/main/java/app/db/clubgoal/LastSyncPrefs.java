/*
 * Keys last-sync timestamps by sync type, optionally narrowed to a club id, and also builds a
 * password-based Cipher. Reads go to the private preferences file directly, while clearing and
 * writing go through BaseApplication's removeLastSync and lastSyncEditor.
 */
package app.db.clubgoal;

import android.content.Context;
import android.content.SharedPreferences.Editor;

import app.base2.BaseApplication;
import app.sync4.SyncType;
import app.units.Timestamp;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Reads and writes last-sync timestamps kept in the "VelratoApp.LastSync" preferences file.
 */
public final class LastSyncPrefs {
    /**
     * Derives a key from the passphrase str with the PBEWithMD5AndDES factory, reuses the same
     * salt and iteration count as cipher parameters, and initialises a cipher for the key's
     * algorithm in mode i, such as Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE. Any of the declared
     * exceptions propagates to the caller.
     */
    public static Cipher createCipher(String str, int i) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        byte[] salt = {0, 0, 0, 0, 0, 0, 0, 0};
        SecretKey key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(new PBEKeySpec(str.toCharArray(), salt, 19));
        PBEParameterSpec pbeSpec = new PBEParameterSpec(salt, 19);
        Cipher decoder = Cipher.getInstance(key.getAlgorithm());
        decoder.init(i, key, pbeSpec);
        return decoder;
    }

    public static Timestamp getLastSync(SyncType syncType) {
        return getLastSyncByKey(syncType.getKey());
    }

    /**
     * The per-club key appends ".club_id." and the id to the type's key, so key "k" with club 42
     * gives "k.club_id.42".
     */
    public static Timestamp getClubLastSync(SyncType syncType, long j) {
        StringBuilder sb = new StringBuilder();
        sb.append(syncType.getKey());
        sb.append(".club_id.");
        sb.append(j);
        return getLastSyncByKey(sb.toString());
    }

    public static Timestamp getLastSyncByKey(String str) {
        // A key that was never written reads as 0, so the result is the timestamp at 0
        // milliseconds.
        return Timestamp.Companion.ofMillis(BaseApplication.instance.getSharedPreferences("VelratoApp.LastSync", Context.MODE_PRIVATE).getLong(str, 0L));
    }

    public static void clearLastSync(SyncType syncType) {
        BaseApplication.instance.removeLastSync(syncType.getKey());
    }

    public static void setLastSync(SyncType syncType, Timestamp timestamp) {
        String key = syncType.getKey();
        BaseApplication application = BaseApplication.instance;
        long millis = timestamp.getMillis();
        Editor editor = application.lastSyncEditor();
        // commit() writes synchronously, so the value is on disk when the method returns.
        editor.putLong(key, millis).commit();
    }
}
