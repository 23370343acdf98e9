/*
 * Maps a COUNT query's cursor to the Integer in its count column, or to 0 when the cursor has no
 * first row.
 */
package app.plan.db;

import android.database.Cursor;

public final class CountMapper<T, R> implements rx.functions.Func1 {
    public final ElraLorQuery query;

    public CountMapper(ElraLorQuery elraLorQuery) {
        this.query = elraLorQuery;
    }

    @Override
    public Object call(Object obj) {
        Cursor cursor = (Cursor) obj;
        return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndexOrThrow("count")) : 0;
    }
}
