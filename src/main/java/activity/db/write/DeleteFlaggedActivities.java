/*
 * Deletes every activity row whose timestamp column is greater than 0 and returns how many rows
 * were removed.
 */
package activity.db.write;

import android.database.sqlite.SQLiteDatabase;

import activity.db.ActivityColumns;
import app.common.util.CommonUtilsKt;
import app.database.operation.IntTransactionOperation;

public final class DeleteFlaggedActivities extends IntTransactionOperation {
    @Override
    public int computeResult() {
        SQLiteDatabase database = this.database;
        String tableName = ActivityColumns.tableName;
        StringBuilder sb = new StringBuilder();
        // The condition is a constant, so no arguments are bound.
        return database.delete(tableName, CommonUtilsKt.appendTwoStrings(sb, ActivityColumns.timestamp, " > 0"), (String[]) null);
    }
}
