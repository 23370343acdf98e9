/*
 * Flags as dirty and modified every activity row, for any user, whose endTime column equals
 * endTime or whose startTime column equals startTime. Returns how many rows changed.
 */
package activity.db.write;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import activity.db.ActivityColumns;
import app.common.util.CommonUtilsKt;
import app.database.operation.IntTransactionOperation;

public final class MarkRangeDeleted extends IntTransactionOperation {
    public final long endTime;
    public final long startTime;

    public MarkRangeDeleted(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public int computeResult() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ActivityColumns.dirty, 1);
        contentValues.put(ActivityColumns.modified, 1);
        contentValues.put(ActivityColumns.modifiedAt, Long.valueOf(System.currentTimeMillis()));
        StringBuilder sb = new StringBuilder();
        CommonUtilsKt.appendThreeStringsVoid(sb, ActivityColumns.endTime, " = ? ", "OR ");
        String selection = CommonUtilsKt.appendTwoStrings(sb, ActivityColumns.startTime, " = ?");
        // Arguments follow placeholder order, endTime first and then startTime. There is no dirty
        // = 0 filter here, so rows already flagged match again and get a new modifiedAt.
        String[] selectionArgs = {String.valueOf(this.endTime), String.valueOf(this.startTime)};
        SQLiteDatabase database = this.database;
        return database.update(ActivityColumns.tableName, contentValues, selection, selectionArgs);
    }
}
