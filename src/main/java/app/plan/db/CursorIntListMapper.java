package app.plan.db;

import android.database.Cursor;

import activity.db.ActivityColumns;

import java.util.ArrayList;

/**
 * Reads the day column (DAY) of every row into a list of Integers, then closes the cursor.
 */
public final class CursorIntListMapper<T, R> implements rx.functions.Func1 {
    public static final CursorIntListMapper INSTANCE = new CursorIntListMapper<>();

    @Override
    public Object call(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList<>();
        while (cursor.moveToNext()) {
            arrayList.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.DAY))));
        }
        cursor.close();
        return arrayList;
    }
}
