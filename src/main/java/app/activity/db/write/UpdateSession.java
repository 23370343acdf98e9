/*
 * Applies one shared set of column values to the heart rate session row of each session in a list,
 * matching rows by the session's rowId.
 */
package app.activity.db.write;

import android.content.ContentValues;

import app.activity.heartrate.ActivityHeartRateTable;
import activity.heartrate.HeartRateSession;
import app.database.operation.ListSumOperation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateSession extends ListSumOperation {
    /**
     * The same values are written to the row of every session in the list.
     */
    public final ContentValues values;

    public UpdateSession(List<HeartRateSession> list, ContentValues contentValues) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(contentValues, "contentValues");
        this.values = contentValues;
    }

    @Override
    public int measureItem(Object obj) {
        HeartRateSession session = (HeartRateSession) obj;
        Intrinsics.checkNotNullParameter(session, "activityHeartRateSession");
        Long l = session.rowId;
        // Returns the number of rows this update changed, which is 0 when no row has that rowId.
        return database.update(ActivityHeartRateTable.TABLE_NAME, values, idClause(ActivityHeartRateTable.COLUMN_ID, l), idArgs(l));
    }
}
