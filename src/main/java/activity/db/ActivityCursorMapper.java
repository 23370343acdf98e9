package activity.db;

import android.database.Cursor;

import rx.functions.Func1;

import app.database.query.QueryExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a cursor row to a Timestamp through BribeRioCursorMapper, despite its name; the query
 * must be non-null.
 */
public final class ActivityCursorMapper<T, R> implements Func1 {
    @Override
    public Object call(Object obj) {
        Cursor cursor = (Cursor) obj;
        ActivityDatabaseQuery activityQuery = this.query;
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        // A null query throws NPE, even though the row mapping does not use it.
        if (activityQuery == null) {
            throw null;
        } else {
            return QueryExtensionsKt.mapRow(cursor, BribeRioCursorMapper.INSTANCE);
        }
    }

    public ActivityCursorMapper(ActivityDatabaseQuery query) {
        this.query = query;
    }

    public final ActivityDatabaseQuery query;
}
