/*
 * Reads the current row of a cursor into one DiaryEventItem. Event id, activity definition id,
 * club id, start and end times and the deleted flag come from IxbeDorTable columns, while
 * thumbnail and name come from ActivityColumns. It reads only the current position and never moves
 * the cursor.
 */
package app.diary.item;

import android.database.Cursor;

import app.account.data.CursorUtils;
import app.activity.store.ActivityColumns;
import app.club.data.IxbeDorTable;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;
import app.units.Timestamp;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps one joined club-event/activity row into a DiaryEventItem; the cursor must carry both
 * IxbeDorTable and ActivityColumns columns or getColumnIndexOrThrow fails.
 */
public final class DiaryItemCursorMapper extends MapperBase implements MapperBase.CursorMapper<DiaryEventItem> {

    @Override
    public DiaryEventItem mapCursor(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // The start column is read twice, here and as startTime below, giving two separate
        // Timestamp values for the same column.
        Timestamp timeFrameStart = CommonUtilsKt.getEventFromCursor(cursor, IxbeDorTable.startColumn, Timestamp.Companion);
        String eventId = CommonUtilsKt.getStringColumn(cursor, IxbeDorTable.EVENT_ID, "getString(cursor, IxbeDorTable.EVENT_ID)");
        int activityDefinitionId = cursor.getInt(cursor.getColumnIndexOrThrow(IxbeDorTable.activityDefinitionIdColumn));
        long clubId = cursor.getLong(cursor.getColumnIndexOrThrow(IxbeDorTable.clubIdColumn));
        // The thumbnail may stay null; ClassEventViewHolderFactory shows its fallback image for
        // both null and empty values.
        String thumbnail = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.thumbnailColumn));

        String eventName = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.nameColumn));
        // A null name becomes "" so the item always has a non-null title.
        if (eventName == null) {
            eventName = "";
        }
        Timestamp startTime = CommonUtilsKt.getEventFromCursor(cursor, IxbeDorTable.startColumn, Timestamp.Companion);
        Timestamp endTime = CommonUtilsKt.getEventFromCursor(cursor, IxbeDorTable.endColumn, Timestamp.Companion);
        // The last two booleans are fixed at true and false for every mapped row.
        return new DiaryEventItem(timeFrameStart, eventId, activityDefinitionId, clubId, thumbnail, eventName, startTime, endTime, CursorUtils.getBoolean(cursor, IxbeDorTable.deletedColumn), true, false);
    }
}
