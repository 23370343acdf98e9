/*
 * Turns a cursor with a column named "count" into true when that count is above zero.
 */
package activity.db;

import android.database.Cursor;

import rx.functions.Func1;

public final class HasRowsMapper<T, R> implements Func1 {
    public static final HasRowsMapper INSTANCE = new HasRowsMapper<>();

    @Override
    public Object call(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Only the first row is read, so the query must alias its count column as "count".
        cursor.moveToFirst();
        int i = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
        cursor.close();
        // A count of 0 gives false and any positive count gives true.
        if (i > 0) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
