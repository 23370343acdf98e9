/*
 * Reduces a cursor of time ranges to one Pair of start and end Timestamps for rx, closing the
 * cursor once it has been read.
 */
package app.diary.plan.mapping;

import android.database.Cursor;

import androidx.core.util.Pair;

import app.units.Timestamp;

import java.util.concurrent.TimeUnit;

import o1.v.c.Intrinsics;

import app.common.util.CommonUtilsKt;

public final class TimeRangeCursorMapper<T, R> implements rx.functions.Func1 {
    public final PlanDataSources dependencies;

    @Override
    public Object call(Object obj) {
        Cursor cursor = (Cursor) obj;
        PlanDataSources planDataSources = this.dependencies;
        Intrinsics.d(cursor, "cursor");
        // The dependencies are only checked for null here; none of their fields are used.
        if (planDataSources != null) {
            // Both values default to zero millis, so a cursor with no rows yields the pair that
            // BribeRioUpdater treats as an empty range.
            Timestamp minTimestamp = new Timestamp(0L, TimeUnit.MILLISECONDS);
            Timestamp maxTimestamp = new Timestamp(0L, TimeUnit.MILLISECONDS);
            // Each row overwrites both values, so with several rows the pair comes from the last
            // row only.
            while (cursor.moveToNext()) {
                minTimestamp = CommonUtilsKt.getEventFromCursor(cursor, "start", Timestamp.Companion);
                maxTimestamp = CommonUtilsKt.getEventFromCursor(cursor, "end", Timestamp.Companion);
            }
            cursor.close();
            Pair create = Pair.create(minTimestamp, maxTimestamp);
            Intrinsics.d(create, "Pair.create(minTimestamp, maxTimestamp)");
            return create;
        }
        throw null;
    }

    public TimeRangeCursorMapper(PlanDataSources planDataSources) {
        this.dependencies = planDataSources;
    }
}
