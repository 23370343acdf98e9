/*
 * Turns the current cursor row into a HabitActivityEntry. The injected ActivityMapper reads the
 * base Activity from the row. The type id, default MET value and day text are then read from their
 * own columns of the same row. activityMapper must be set before mapCursor runs, or the method
 * throws.
 */
package app.habit.activity;

import android.database.Cursor;

import activity.plan.Activity;
import activity.plan.ActivityMapper;
import app.activity.store.ActivityColumns;
import app.core.util.MapperBase;

import velrato.android.activity_core.domain.model.activitydefinition.Type;

import o1.v.c.Intrinsics;

public final class HabitActivityCursorMapper extends MapperBase implements MapperBase.CursorMapper {

    public ActivityMapper activityMapper;

    @Override public Object mapCursor(Cursor cursor) {
        Intrinsics.e(cursor, "cursor");
        ActivityMapper mapper = this.activityMapper;
        if (mapper == null) {
            Intrinsics.m("activityMapper");
            throw null;
        }
        Activity activity = mapper.mapCursor(cursor);

        Type.Companion companion = Type.Companion;
        // getColumnIndexOrThrow throws IllegalArgumentException when the result set lacks the
        // column. The integer id becomes a Type through Type.Companion.fromId.
        Type type = companion.fromId(cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.TYPE)));

        float amount = cursor.getFloat(cursor.getColumnIndexOrThrow(ActivityColumns.DEFAULT_MET));
        // The column is looked up by the literal name day, so the query must expose a column with
        // that name.
        String day = cursor.getString(cursor.getColumnIndexOrThrow("day"));
        Intrinsics.d(day, "day");
        return new HabitActivityEntry(activity, type, amount, day);
    }
}
