/*
 * Converts a query cursor to a list for an RxJava chain. moveToNext() walks the rows from the
 * cursor's current position and the mapper builds one entity per row, so an empty cursor yields an
 * empty list.
 */
package app.android.common.data.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.core.util.MapperBase;
import rx.functions.Func1;

/** Maps every row of a query's cursor with the mapper, then closes the cursor. */
public final class CursorToEntitiesFunction<T> implements Func1<Cursor, List<T>> {

    public final MapperBase.CursorMapper<T> mapper;

    public CursorToEntitiesFunction(MapperBase.CursorMapper<T> mapper) {
        this.mapper = mapper;
    }

    @Override
    public List<T> call(Cursor cursor) {
        List<T> entities = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                entities.add(mapper.mapCursor(cursor));
            }
        } finally {
            // This runs even if mapCursor throws; the exception then propagates and no partial
            // list is returned.
            cursor.close();
        }
        return entities;
    }
}
