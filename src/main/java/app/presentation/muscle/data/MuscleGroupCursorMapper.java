package app.presentation.muscle.data;

import android.database.Cursor;

import activity.diary.day.list.ActivityCursorMapper;
import app.activity.store.ActivityColumns;

import app.core.util.MapperBase;
import app.ui.activity.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds MuscleGroupItems from activity rows, reading the raw description column.
 */
public final class MuscleGroupCursorMapper extends ActivityCursorMapper implements MapperBase.CursorMapper<MuscleGroupItem> {
    @Override
    public String describeActivity(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // Throws if the cursor has no description column; a null value in that column is returned
        // as is.
        int columnIndexOrThrow = cursor.getColumnIndexOrThrow(ActivityColumns.DESCRIPTION);
        return cursor.getString(columnIndexOrThrow);
    }

    @Override
    public MuscleGroupItem mapCursor(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // The browser query selects the definition columns only: the definition id is the item id
        // (equality follows it), its summary the subtitle; it has no thumbnail or strength column.
        return new MuscleGroupItem(cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.id)), null, R.drawable.ic_activity_default, readName(cursor), describeActivity(cursor), cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.summary)), false);
    }
}
