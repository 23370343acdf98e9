/*
 * Wraps the app's SharedPreferences with typed reads and writes for profile, unit, feature, auth
 * and dev settings. Several reads also write: getOrPutInt, getOrPutBoolean, getAuthType and
 * hasNonNoneAuthType store a default on first use, and getSelectedMetrics migrates and fills in
 * the metric list. Email and password are encrypted with encryptionKey and hex-encoded, and a
 * second key derivation is tried when decryption fails. Some methods use BaseApplication.appPrefs
 * instead of this instance's prefs, so they assume this object is that app-wide instance.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.account.data.CursorUtils;
import app.auth.AuthType;
import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.db.clubgoal.LastSyncPrefs;
import app.security.crypto.HexUtils;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class UserPreferences {
    final public SharedPreferences prefs;
    /**
     * When null, encrypted setters store the value as given and decrypting getters return the
     * stored text unchanged.
     */
    final public String encryptionKey;
    /**
     * Static gate checked by isTestMode and isAcceptanceEnabled: while it is false, both return
     * false whatever the stored dev flags say.
     */
    public static boolean devMode = false;

    /**
     * Auth types are stored under profile.authtype as these toString values and compared by string
     * equality.
     */
    final public static String NO_AUTH_TYPE = AuthType.AUTH_TYPE_NONE.toString();
    final public static String BASIC_AUTH_TYPE = AuthType.AUTH_TYPE_BASIC_AUTH.toString();
    final public static String FACEBOOK_AUTH_TYPE = AuthType.AUTH_TYPE_FACEBOOK.toString();
    final public static String VG_OAUTH_TYPE = AuthType.AUTH_TYPE_VG_OAUTH.toString();

    public UserPreferences(SharedPreferences prefs, String encryptionKey){
        this.prefs = prefs;
        this.encryptionKey = encryptionKey;
    }

    public void setPassword(String value)
    {
        setEncryptedString("profile.password", value);
        // credentials.timestamp records when a credential last changed; setEmail updates it the
        // same way.
        prefs.edit().putLong("credentials.timestamp", System.currentTimeMillis()).apply();
    }

    /**
     * Migrates the older string set once. When profile.selected_metrics is non-empty and the comma
     * list is missing or still the default, the set is copied into the list and replaced with an
     * empty set, so the condition fails on later calls. An empty list is then filled with weight,
     * waist and fat and stored. Order is kept and duplicates are dropped, so a stored
     * weight,fat,weight gives weight then fat.
     */
    public LinkedHashSet<String> getSelectedMetrics() {
        Set<String> old = BaseApplication.appPrefs.prefs.getStringSet("profile.selected_metrics", new LinkedHashSet<String>());
        String all = BaseApplication.appPrefs.prefs.getString("profile.selected_metrics_array", "");
        if (!old.isEmpty() && (all.isEmpty() || "weight,waist,fat".equals(all))) {
            BaseApplication.appPrefs.setSelectedMetrics(new LinkedHashSet<String>(old));
            BaseApplication.appPrefs.prefs.edit().putStringSet("profile.selected_metrics", new LinkedHashSet<String>()).apply();
        }

        // Read again because the migration above may have just replaced it.
        all = prefs.getString("profile.selected_metrics_array", "");
        LinkedHashSet<String> mns = new LinkedHashSet<String>();
        if (all.isEmpty()) {
            // No metrics stored: fall back to the basic metrics
            mns.add("weight");
            mns.add("waist");
            mns.add("fat");
            BaseApplication.appPrefs.setSelectedMetrics(mns);
        } else {
            List<String> items = Arrays.asList(all.split(","));
            mns.addAll(items);
        }
        return mns;
    }

    public void setSelectedMetrics(LinkedHashSet<String> mns) {
        // A metric name containing a comma would come back as separate metrics, since
        // getSelectedMetrics splits on commas. Each change also bumps profile.lastmodified.
        String all = TextUtils.join(",", mns);
        prefs.edit()
                .putString("profile.selected_metrics_array", all)
                .putLong("profile.lastmodified",
                System.currentTimeMillis()).apply();
    }

    public void setLengthUsesMetric(boolean value) {
        prefs.edit()
                .putBoolean("profile.length_uses_metric", value)
                .putLong("profile.lastmodified",
                System.currentTimeMillis()).apply();
    }

    /**
     * Both unit reads default to true (metric) when nothing is stored.
     */
    public boolean weightUsesMetric() {
        return prefs.getBoolean("profile.weight_uses_metric", true);
    }

    public boolean lengthUsesMetric() {
        return prefs.getBoolean("profile.length_uses_metric", true);
    }
    /** Whether nutrition is on (the "feature.enable_nutrition" flag the club features store); off when never stored. */
    public boolean isFoodAppEnabled() {
        return prefs.getBoolean("feature.enable_nutrition", false);
    }

    /** Whether the user has already used (launched) the separate nutrition app; see {@link #setFoodAppUsage()}. */
    public boolean hasFoodAppUsage() {
        return prefs.getBoolean("food_app.used", false);
    }

    /** Records that the user used the nutrition app, so the prompt to get it is not shown again. */
    public void setFoodAppUsage() {
        prefs.edit().putBoolean("food_app.used", true).apply();
    }

    /** true when signed in, flagged as pro and the profile was updated within the last 30 days */
    public boolean isProUser() {
        // hasNonNoneAuthType may store an auth type on its first call, so this check can write to
        // preferences.
        return hasNonNoneAuthType() && prefs.getBoolean("profile.prouser", false) && isProfileUpdateRecent();
    }
    public boolean isTestMode() {
        return devMode && prefs.getBoolean("dev.usetest", false);
    }
    public boolean isAcceptanceEnabled(){
        return devMode && prefs.getBoolean("dev.use_acceptance", false);
    }

    public void removePreference(String key)
    {
        CommonUtilsKt.removePreference(prefs, key);
    }

    public String getString(String key, String defaultValue)
    {
        return prefs.getString(key, defaultValue);
    }

    public void setString(String key, String value)
    {
        CommonUtilsKt.putStringPreference(prefs, key, value);
    }

    public void setLong(String key, long value) {
        CommonUtilsKt.putLongPreference(prefs, key, value);
    }

    public void setInt(String key, int value) {
        CommonUtilsKt.putIntPreference(prefs, key, value);
    }

    /**
     * On first read the default is stored and returned. After that the stored value wins, and the
     * 0 fallback is never used because the key exists.
     */
    public int getOrPutInt(String key, int defaultValue) {
        if(!prefs.contains(key)){
            CommonUtilsKt.putIntPreference(prefs, key, defaultValue);
            return defaultValue;
        }
        return prefs.getInt(key, 0);
    }

    /**
     * Returns 0 when no primary club is stored; hasPrimaryClub tests whether the key is present
     * instead.
     */
    public long getPrimaryClubId() {
        return prefs.getLong("profile.primary_club", 0);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return prefs.getStringSet(key, defaultValue);
    }

    public String getPassword()
    {
        return getDecryptedString("profile.password");
    }

    public void setStringSet(String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
    }

    /**
     * Stores NO_AUTH_TYPE when the key is missing. If this runs before hasNonNoneAuthType, the key
     * is then present, so hasNonNoneAuthType no longer infers basic auth from a stored email and
     * password.
     */
    public String getAuthType() {
        if (!prefs.contains("profile.authtype")) {
            prefs.edit().putString("profile.authtype", NO_AUTH_TYPE).apply();
            return NO_AUTH_TYPE;
        }

        return prefs.getString("profile.authtype", NO_AUTH_TYPE);
    }

    public boolean hasPrimaryClub()
    {
        return prefs.contains("profile.primary_club");
    }

    /** The club's look (status bar, colours) applies once the user has a primary club. */
    public boolean hasClubBranding() {
        return hasPrimaryClub();
    }

    public boolean hasPreference(String key) {
        return prefs.contains(key);
    }

    /**
     * Returns -1 when unset. hasTestAccountClub accepts only positive ids, so a stored 0 also
     * counts as none.
     */
    public long getTestAccountClubId() {
        return prefs.getLong("test_account_club_id", -1);
    }
    public boolean hasTestAccountClub() {
        return getTestAccountClubId() > 0;
    }

    public boolean hasNonNoneAuthType() {
        // On the first call the auth type is inferred and stored: basic auth when both the email
        // and password keys exist, otherwise none.
        if (!prefs.contains("profile.authtype")) {
            prefs.edit()
                    .putString("profile.authtype", prefs.contains("profile.email")
                            && prefs.contains("profile.password") ? BASIC_AUTH_TYPE : NO_AUTH_TYPE)
                    .apply();
        }

        return !NO_AUTH_TYPE.equals(prefs.getString("profile.authtype", NO_AUTH_TYPE));
    }

    public final boolean isProfileUpdateRecent()
    {
        // True when the last update is under 30 days old. With no stored profile.lastupdate, the
        // time since 0 far exceeds the limit, so the result is false.
        long paidLimit = TimeUnit.DAYS.toMillis(30);
        return System.currentTimeMillis() - prefs.getLong("profile.lastupdate", 0) < paidLimit;
    }

    /** checks whether the id appears as "|id|" in the stored string */
    public final boolean isIdInList(long id, String key) {
        if (prefs.contains(key)) {
            // The pipes delimit ids, so id 12 matches a list such as |3|12| but not |112|; each id
            // therefore needs a pipe on both sides.
            return prefs.getString(key, "").contains("|" + id + "|");
        }
        return false;
    }

    public int getUserId() {
        return prefs.getInt("profile.userid", 0);
    }

    public boolean getOrPutBoolean(String key, boolean defaultValue) {
        if(!prefs.contains(key)){
            CommonUtilsKt.putBooleanPreference(prefs, key, defaultValue);
            return defaultValue;
        }
        // Same store-default-on-first-read pattern as getOrPutInt.
        return prefs.getBoolean(key, false);
    }

    /**
     * Expects "day-month-year" with a 1-based month, so "5-3-1990" becomes 5 March 1990. An empty
     * value or the profile sync's "-" (no birthdate) gives 1 January 1980, and malformed input throws.
     */
    public Calendar getBirthdate()  {
        String strBirthday = BaseApplication.appPrefs.prefs.getString("profile.birthdate", "");
        String[] dateParts = strBirthday.split("-");
        Calendar birthday = Calendar.getInstance();
        // Only day, month and year are set; the other fields keep the current time from
        // Calendar.getInstance.
        if (strBirthday.equals("") || strBirthday.equals("-"))
        {
            birthday.set(Calendar.DAY_OF_MONTH, 1);
            birthday.set(Calendar.MONTH, 0);
            birthday.set(Calendar.YEAR, 1980);
        }
        else
        {
            birthday.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateParts[0]));
            // Calendar.MONTH is zero-based, hence the minus one.
            birthday.set(Calendar.MONTH, Integer.parseInt(dateParts[1]) - 1);
            birthday.set(Calendar.YEAR, Integer.parseInt(dateParts[2]));
        }
        return birthday;
    }

    public void setBoolean(String key, boolean value) {
        CommonUtilsKt.putBooleanPreference(prefs, key, value);
    }

    public void setEmail(String value) {
        // Unlike setPassword, a null or empty email is ignored, and the stored email and timestamp
        // stay as they were.
        if(android.text.TextUtils.isEmpty(value)){
            return;
        }
        setEncryptedString("profile.email", value);
        prefs.edit().putLong("credentials.timestamp", System.currentTimeMillis()).apply();
    }

    public String getEmail() {
        return getDecryptedString("profile.email");
    }

    /**
     * With a key, the value's bytes in the platform default charset are encrypted by the cipher
     * from LastSyncPrefs.createCipher and stored as hex text, which fits a string preference.
     * Without a key, the value is stored as given.
     */
    public void setEncryptedString(String key, String value) {
        try {
            if (encryptionKey != null) {
                javax.crypto.Cipher cipher = LastSyncPrefs.createCipher(encryptionKey, javax.crypto.Cipher.ENCRYPT_MODE);
                value = HexUtils.bytesToHex(cipher.doFinal(value.getBytes()));
            }
        } catch (Exception e) {
            CursorUtils.logException(e);
        }

        CommonUtilsKt.putStringPreference(prefs, key, value);
    }

    public String getDecryptedString(String key) {
        // Returns null when the key is absent. Otherwise the hex text is decoded and decrypted
        // with the same cipher setup setEncryptedString uses. If both decryption attempts fail,
        // the stored hex text is returned as it is.
        String value = prefs.getString(key, null);
        if (value != null && encryptionKey != null) {
            try {
                byte[] encrypted = HexUtils.hexToBytes(value);
                Cipher cipher = LastSyncPrefs.createCipher(encryptionKey, Cipher.DECRYPT_MODE);
                byte[] decrypted = cipher.doFinal(encrypted);
                value = new String(decrypted);
            } catch (Exception e) {
                CursorUtils.logRedactedRequest("Value", value);
                CursorUtils.logException(e);
                try {
                    // Fallback key derived from a SHA1PRNG seeded with the key; on success the value is stored re-encrypted
                    byte[] encrypted = HexUtils.hexToBytes(value);
                    KeyGenerator kgen = KeyGenerator.getInstance("AES");
                    SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
                    sr.setSeed(encryptionKey.getBytes());
                    kgen.init(128, sr);
                    SecretKey skey = kgen.generateKey();
                    byte[] raw = skey.getEncoded();
                    SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                    Cipher cipher = Cipher.getInstance("AES");
                    cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                    byte[] decrypted = cipher.doFinal(encrypted);
                    value = new String(decrypted);
                    setEncryptedString(key, value);
                } catch (Exception ee) {
                    CursorUtils.logException(e);
                }
            }
        }
        return value;
    }

    public static void clearWithPrefix(SharedPreferences prefs, String prefix) {
        // Keys are collected from getAll and removed through one editor that is applied once. With
        // the prefix primary_club., for example, primary_club.name is removed but
        // profile.primary_club stays.
        Set<String> keys = prefs.getAll().keySet();
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
