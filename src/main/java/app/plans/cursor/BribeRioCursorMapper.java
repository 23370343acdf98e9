/*
 * Builds a WorkoutHistoryItem from the cursor's current row. It reads the row id, the plan
 * instance id, the start and end timestamps, and the plan name and thumbnail. When the name is
 * missing, it substitutes the "workout" string resource. The resource resolver must be set before
 * mapping any row whose name is null or empty.
 */
package app.plans.cursor;

import android.database.Cursor;

import velrato.android.virtuagym.pro.pft.R;

import app.common.di.ResourceResolver;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;
import app.plan.db.PlanTable;
import app.units.Timestamp;
import app.workout.history.model.WorkoutHistoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class BribeRioCursorMapper extends MapperBase implements MapperBase.CursorMapper<WorkoutHistoryItem> {
    /**
     * Used only for the fallback name, so rows with a non-empty name map correctly even while this
     * is unset.
     */
    public ResourceResolver resourceRetriever;

    @Override
    public WorkoutHistoryItem mapCursor(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // Each column lookup throws IllegalArgumentException if the cursor has no column of that
        // name.
        long j = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        long j2 = cursor.getLong(cursor.getColumnIndexOrThrow("plan_inst_id"));
        Timestamp timestamp;
        Timestamp timestamp2 = CommonUtilsKt.getEventFromCursor(cursor, "start_date", Timestamp.Companion);
        timestamp = CommonUtilsKt.getEventFromCursor(cursor, "end_date", Timestamp.Companion);
        String string = cursor.getString(cursor.getColumnIndexOrThrow(PlanTable.NAME));
        String string2 = cursor.getString(cursor.getColumnIndexOrThrow(PlanTable.THUMBNAIL));
        // Null and empty names both take the fallback. A name made of a single space counts as
        // non-empty and is kept.
        boolean z = string == null || string.length() == 0;
        if (z) {
            ResourceResolver resourceResolver = this.resourceRetriever;
            if (resourceResolver != null) {
                string = resourceResolver.getString(R.string.workout);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                throw null;
            }
        }
        // The activity counts start at zero (the repository fills them in); days per week keeps
        // the item's default of 3.
        return new WorkoutHistoryItem(j, j2, timestamp2, timestamp, string, string2, 0, 0, 3);
    }
}
