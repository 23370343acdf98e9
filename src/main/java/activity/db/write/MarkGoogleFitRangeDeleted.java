/*
 * Runs two writes in one operation. First it removes local-only rows already flagged deleted, then
 * it marks Google Fit rows between two instants as dirty and modified. Only the second step's row
 * count is returned.
 */
package activity.db.write;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import activity.db.ActivityColumns;
import activity.plan.HealthSource;
import app.common.util.CommonUtilsKt;
import app.database.operation.IntTransactionOperation;
import app.units.Timestamp;

public final class MarkGoogleFitRangeDeleted extends IntTransactionOperation {
    public final Timestamp fromDay;
    public final Timestamp tillDay;

    public MarkGoogleFitRangeDeleted(Timestamp mFrom, Timestamp mTill) {
        super();
        this.fromDay = mFrom;
        this.tillDay = mTill;
    }

    @Override
    public int computeResult() {
        SQLiteDatabase database = this.database;
        String tableName = ActivityColumns.tableName;
        StringBuilder sb = new StringBuilder();
        // Rows with no remote id and deleted = 1 are deleted outright, and the count is discarded.
        CommonUtilsKt.appendFourStrings(sb, ActivityColumns.remoteId, " IS NULL AND ", "deleted", "= 1");
        database.delete(tableName, sb.toString(), (String[]) null);
        ContentValues contentValues = new ContentValues();
        contentValues.put(ActivityColumns.dirty, 1);
        contentValues.put(ActivityColumns.modified, 1);
        contentValues.put(ActivityColumns.modifiedAt, Long.valueOf(System.currentTimeMillis()));
        StringBuilder whereBuilder = new StringBuilder();
        // The range is inclusive at both ends and uses the exact millis of fromDay and tillDay,
        // not the starts of those days. The source column is lowercased before it is compared with
        // the Google Fit technical name.
        whereBuilder.append(ActivityColumns.timestamp);
        whereBuilder.append(" >= ? AND ");
        CommonUtilsKt.appendThreeStringsVoid(whereBuilder, ActivityColumns.timestamp, " <= ? AND ", "LOWER(");
        String selection = CommonUtilsKt.appendTwoStrings(whereBuilder, ActivityColumns.source, ") = ?");
        String[] selectionArgs = {String.valueOf(this.fromDay.getMillis()), String.valueOf(this.tillDay.getMillis()), HealthSource.GOOGLE_FIT.getTechnicalName()};
        SQLiteDatabase db = this.database;
        return db.update(ActivityColumns.tableName, contentValues, selection, selectionArgs);
    }
}
