/*
 * Reads typed and comma-separated values from named cursor columns, and sends breadcrumbs,
 * exceptions and request details to Firebase Crashlytics, with extra output or less redaction in
 * dev mode.
 */
package app.account.data;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.prefs.UserPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helpers for reading cursor columns, plus logging helpers
 */
public final class CursorUtils {

    /**
     * Only a stored value of exactly 1 reads as true, so 0, 2 or -1 all give false; a missing
     * column throws from getColumnIndexOrThrow.
     */
    public static boolean getBoolean(Cursor cursor, String key) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(key)) == 1;
    }

    /**
     * Checks isNull first so that a SQL NULL comes back as null instead of a number.
     */
    public static Integer getNullableInt(Cursor cursor, String key) {
        int column = cursor.getColumnIndexOrThrow(key);

        if (cursor.isNull(column)) {
            return null;
        }

        return cursor.getInt(column);
    }

    public static Long getNullableLong(Cursor cursor, String key) {
        int column = cursor.getColumnIndexOrThrow(key);

        if (cursor.isNull(column)) {
            return null;
        }

        return cursor.getLong(column);
    }

    public static int[] getIntArray(Cursor cursor, String key) {
        String tags = cursor.getString(cursor.getColumnIndexOrThrow(key));
        // A null or empty column gives an empty array; split drops trailing empty tokens, so
        // "3,5," gives [3, 5].
        if(!TextUtils.isEmpty(tags)) {
            String[] tagArray = tags.split(",");
            int[] ints = new int[tagArray.length];
            try {
                for (int i = 0; i < tagArray.length; i++) {
                    String tag = tagArray[i];
                    ints[i] = Integer.parseInt(tag);
                }
            } catch (NumberFormatException e) {
                // One unparsable token, such as the empty one in "3,,5" or " 5" in "3, 5",
                // discards every value and yields an empty array rather than a partial one.
                ints = new int[0];
            }
            return ints;
        }
        return new int[]{};
    }

    @NonNull
    public static List<Integer> getIntList(Cursor cursor, String key) {
        List<Integer> ints = new ArrayList<>();
        String tags = cursor.getString(cursor.getColumnIndexOrThrow(key));
        if (!TextUtils.isEmpty(tags)) {
            try {
                for (String tag : tags.split(",")) {
                    ints.add(Integer.parseInt(tag));
                }
            } catch (NumberFormatException e) {
                // Same all-or-nothing rule as getIntArray: one bad token empties the whole list.
                ints = new ArrayList<>();
            }
        }
        return ints;
    }

    @NonNull
    public static List<String> getStringList(Cursor cursor, String key) {
        List<String> strings = new ArrayList<>();
        String items = cursor.getString(cursor.getColumnIndexOrThrow(key));
        if (!TextUtils.isEmpty(items)) {
            // Tokens are neither trimmed nor parsed, so "a,,b" gives "a", "" and "b".
            Collections.addAll(strings, items.split(","));
        }
        return strings;
    }

    /**
     * Log a message
     */
    public static void logBreadcrumb(String message) {
        boolean devMode = UserPreferences.devMode;
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * Record an exception; in dev mode the stack trace is printed as well
     */
    public static void logException(Throwable exception) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(exception);
        if (UserPreferences.devMode) {
            exception.printStackTrace();
        }
    }

    /**
     * Log an error
     */
    public static void logError(String tag) {
        // Wrapping the tag in a new Throwable gives Crashlytics a stack trace captured here,
        // including the caller.
        logException(new Throwable(tag));
    }

    /**
     * Log a request detail, stripping the api_key outside dev mode
     */
    public static void logRedactedRequest(String key, String value) {
        if (value != null && !UserPreferences.devMode) {
            // The pattern removes one character before "api_key=" and everything after it on that
            // line, so "x?id=3&api_key=abc" becomes "x?id=3".
            value = value.replaceAll(".api_key=.+", "");
        }

        // The redacted value goes to Crashlytics twice: once alone as a breadcrumb and once
        // prefixed with its key.
        logBreadcrumb(value);
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(key + ": " + value);
    }
}
