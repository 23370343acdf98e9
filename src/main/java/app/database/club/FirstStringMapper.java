package app.database.club;

import android.database.Cursor;

import rx.functions.Func1;

/**
 * Returns the first string value of a cursor
 */
public class FirstStringMapper implements Func1<Cursor, String> {
    public FirstStringMapper(ClubQuery clubQuery) {}

    /**
     * Reads the club name from the first row and closes the cursor, so the cursor cannot be reused
     * afterwards.
     */
    @Override
    public String call(Cursor cursor) {
        // The moveToFirst result is ignored, so an empty cursor fails on getString instead of
        // returning a value.
        cursor.moveToFirst();
        if (ClubColumns.companion == null) {
            throw null;
        } String name = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.clubNameColumn));
        cursor.close();
        // Fall back to "-" if the retrieved value is empty
        return name.isEmpty() ? "-" : name;
    }
}
