/*
 * Turns one cursor row of the joined linked-activity query into a LinkedActivityItem. Most fields
 * come from readers inherited from ActivityCursorMapper, while the item's Activity model is built
 * by the separate activityMapper from the same cursor. activityMapper has to be assigned before
 * mapCursor runs; otherwise the call ends in throw null, which surfaces as a NullPointerException.
 */
package app.workout.editor.days;

import activity.db.ActivityColumns;
import activity.diary.day.list.ActivityCursorMapper;
import activity.plan.ActivityMapper;
import android.database.Cursor;
import app.core.util.MapperBase.CursorMapper;
import app.res.drawable.DrawableIds;
import o1.v.c.Intrinsics;

public final class LinkedActivityCursorMapper extends ActivityCursorMapper implements CursorMapper {
    public ActivityMapper activityMapper;

    @Override
    public Object mapCursor(Cursor cursor) {
        Intrinsics.e(cursor, "cursor");
        // The day index is the group key; throws if the cursor lacks the column, so the query must select it.
        int sortOrder = cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.DAY));
        long localId = this.readDuration(cursor);
        long globalId = this.readCreatedAt(cursor);
        String title = this.readThumbnail(cursor);
        // Every row gets the same default icon resource.
        int iconResource = DrawableIds.ic_activity_default;
        String icon = this.readName(cursor);
        String tag = this.describeActivity(cursor);
        String subTitle = this.readTitle(cursor);
        boolean isScheduled = this.readHasReps(cursor);
        Integer sortOrderForDrag = this.readActivityType(cursor);
        ActivityMapper mapper = this.activityMapper;
        if (mapper != null) {
            return new LinkedActivityItem(localId, globalId, title, iconResource, icon, tag, subTitle, isScheduled, sortOrder, sortOrderForDrag, mapper.mapCursor(cursor));
        } else {
            Intrinsics.m("activityMapper");
            throw null;
        }
    }
}
