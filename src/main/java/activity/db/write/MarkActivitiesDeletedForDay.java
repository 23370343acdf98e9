/*
 * Flags matching activity rows of one user as dirty and modified without deleting them, and
 * returns the number of rows changed.
 */
package activity.db.write;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.List;

import activity.db.ActivityColumns;
import app.common.util.CommonUtilsKt;
import app.database.operation.IntTransactionOperation;
import app.units.Timestamp;

public final class MarkActivitiesDeletedForDay extends IntTransactionOperation {
    public final Timestamp day;
    public final long endTime;
    public final List<Long> remoteIds;
    public final long startTime;
    public final int userId;

    /**
     * remoteIds are matched against the definition remote id column. endTime and startTime are
     * matched as exact column values, not as a time range.
     */
    public MarkActivitiesDeletedForDay(List<Long> activityDefinitionRemoteIds, int userId, long startTime, long endTime, Timestamp day) {
        super();
        this.remoteIds = activityDefinitionRemoteIds;
        this.userId = userId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.day = day;
    }

    @Override
    public int computeResult() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ActivityColumns.dirty, 1);
        contentValues.put(ActivityColumns.modified, 1);
        contentValues.put(ActivityColumns.modifiedAt, Long.valueOf(System.currentTimeMillis()));
        StringBuilder sb = new StringBuilder();
        // The resulting condition is timestamp >= ? AND (endTime = ? OR startTime = ?) AND userId
        // = ? AND definitionRemoteId IN (ids) AND dirty = 0. The ids are joined into the text, so
        // [4, 7] gives IN (4,7), and only four placeholders are bound, in the order of
        // selectionArgs.
        CommonUtilsKt.appendThreeStringsVoid(sb, ActivityColumns.timestamp, " >= ? ", "AND (");
        CommonUtilsKt.appendThreeStringsVoid(sb, ActivityColumns.endTime, " = ? ", "OR ");
        CommonUtilsKt.appendThreeStringsVoid(sb, ActivityColumns.startTime, " = ?) ", "AND ");
        CommonUtilsKt.appendThreeStringsVoid(sb, ActivityColumns.userId, " = ? ", "AND ");
        sb.append(ActivityColumns.definitionRemoteId);
        sb.append(" IN (");
        CommonUtilsKt.appendThreeStringsVoid(sb, TextUtils.join(",", this.remoteIds), ") ", "AND ");
        // Only rows that are not yet dirty match, and the update sets dirty, so running it again
        // with the same input changes 0 rows.
        String selection = CommonUtilsKt.appendTwoStrings(sb, ActivityColumns.dirty, " = 0");
        String[] selectionArgs = {String.valueOf(this.day.getStartOfDay().getMillis()), String.valueOf(this.endTime), String.valueOf(this.startTime), String.valueOf(this.userId)};
        SQLiteDatabase database = this.database;
        return database.update(ActivityColumns.tableName, contentValues, selection, selectionArgs);
    }
}
