/*
 * Deletes activity rows by local id, running one delete per Activity in the list.
 */
package activity.db.write;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import activity.db.ActivityColumns;
import activity.plan.Activity;
import app.database.operation.ListSumOperation;

public final class DeleteActivityByLocalId extends ListSumOperation {
    public DeleteActivityByLocalId(List activities) {
        super(activities);
    }

    @Override
    public int measureItem(Object obj) {
        Activity activity = (Activity) obj;
        Long localId = activity.localId;
        SQLiteDatabase database = this.database;
        // Returns the number of rows deleted for this activity's localId, which is 0 when no row
        // matches.
        return database.delete(ActivityColumns.tableName, idClause(ActivityColumns.localId, localId), idArgs(localId));
    }
}
