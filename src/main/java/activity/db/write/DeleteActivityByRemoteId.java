/*
 * Deletes activity rows by remote id, running one delete per Activity in the list.
 */
package activity.db.write;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import activity.db.ActivityColumns;
import activity.plan.Activity;
import app.database.operation.ListSumOperation;

public final class DeleteActivityByRemoteId extends ListSumOperation {
    public DeleteActivityByRemoteId(List activities) {
        super(activities);
    }

    @Override
    public int measureItem(Object obj) {
        Activity activity = (Activity) obj;
        Long remoteId = activity.remoteId;
        SQLiteDatabase database = this.database;
        // If several rows share the remote id, all of them are removed and counted; no match gives
        // 0.
        return database.delete(ActivityColumns.tableName, idClause(ActivityColumns.remoteId, remoteId), idArgs(remoteId));
    }
}
