/*
 * Marks activity rows whose event id is in the given list as deleted and modified, skipping dirty
 * rows, and returns how many rows changed.
 */
package activity.db.write;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import activity.db.ActivityColumns;
import app.common.util.CommonUtilsKt;
import app.database.operation.IntTransactionOperation;

public final class MarkEventsDeletedByIds extends IntTransactionOperation {
    public final List<String> eventIds;

    public MarkEventsDeletedByIds(List<String> eventIds) {
        super();
        this.eventIds = eventIds;
    }

    @Override
    public int computeResult() {
        ContentValues contentValues = new ContentValues();
        // This sets deleted, whereas the other mark operations in this package set dirty.
        // modifiedAt is the device clock in milliseconds.
        contentValues.put(ActivityColumns.deleted, 1);
        contentValues.put(ActivityColumns.modified, 1);
        contentValues.put(ActivityColumns.modifiedAt, Long.valueOf(System.currentTimeMillis()));
        StringBuilder sb = new StringBuilder();
        sb.append(ActivityColumns.eventId);
        sb.append(" IN (");
        // One bound placeholder per event id
        CommonUtilsKt.appendThreeStringsVoid(sb, TextUtils.join(",", Collections.nCopies(this.eventIds.size(), "?")), ") ", "AND ");
        String selection = CommonUtilsKt.appendTwoStrings(sb, ActivityColumns.dirty, " = 0");
        String[] selectionArgs = this.eventIds.toArray(new String[0]);
        SQLiteDatabase database = this.database;
        return database.update(ActivityColumns.tableName, contentValues, selection, selectionArgs);
    }
}
