/*
 * Reads a string from the cursor's current row by column name; unknown columns throw
 * IllegalArgumentException.
 */
package app.database;

import android.database.Cursor;

/**
 * Reads cursor columns by name.
 */
public final class CursorHelper {

    private CursorHelper() {
    }

    public static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
