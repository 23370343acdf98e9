/*
 * Rx step that turns a whole Cursor into the list returned by QueryExtensionsKt.mapRows, mapping
 * each row with a new CursorActivityFunction over the shared ColumnNamer.
 */
package app.activity.selector;

import android.database.Cursor;

import app.database.query.QueryExtensionsKt;

import o1.v.c.Intrinsics;

public final class CursorListMapper<T, R> implements rx.functions.Func1 {
    public final ColumnNamer dependencies;

    public CursorListMapper(ColumnNamer columnNamer) {
        this.dependencies = columnNamer;
    }

    @Override
    public Object call(Object obj) {
        Cursor cursor = (Cursor) obj;
        ColumnNamer columnNamer = this.dependencies;
        Intrinsics.d(cursor, "it");
        if (columnNamer != null) {
            return QueryExtensionsKt.mapRows(cursor, new CursorActivityFunction(columnNamer));
        }
        throw null;
    }
}
