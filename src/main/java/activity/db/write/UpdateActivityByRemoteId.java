/*
 * Applies a given set of column values to the rows of one Activity, which it finds by remote id.
 */
package activity.db.write;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import activity.db.ActivityColumns;
import activity.plan.Activity;
import app.database.operation.ListSumOperation;
import kotlin.collections.CollectionsKt;

public final class UpdateActivityByRemoteId extends ListSumOperation {
    public final ContentValues values;

    public UpdateActivityByRemoteId(Activity activity, ContentValues contentValues) {
        // The item list holds only this activity, and the same values are applied to it.
        super(CollectionsKt.listOf(activity));
        this.values = contentValues;
    }

    @Override
    public int measureItem(Object obj) {
        Activity activity = (Activity) obj;
        Long remoteId = activity.remoteId;
        SQLiteDatabase database = this.database;
        // Every row sharing the remote id is updated and counted; no match gives 0.
        return database.update(ActivityColumns.tableName, this.values, idClause(ActivityColumns.remoteId, remoteId), idArgs(remoteId));
    }
}
