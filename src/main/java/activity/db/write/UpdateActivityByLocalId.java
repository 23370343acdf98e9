/*
 * Applies a given set of column values to the row of one Activity, which it finds by local id.
 */
package activity.db.write;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import activity.db.ActivityColumns;
import activity.plan.Activity;
import app.database.operation.ListSumOperation;
import kotlin.collections.CollectionsKt;

public final class UpdateActivityByLocalId extends ListSumOperation {
    public final ContentValues values;

    public UpdateActivityByLocalId(Activity activity, ContentValues contentValues) {
        // The item list holds only this activity, and the same values are applied to it.
        super(CollectionsKt.listOf(activity));
        this.values = contentValues;
    }

    @Override
    public int measureItem(Object obj) {
        Activity activity = (Activity) obj;
        Long localId = activity.localId;
        SQLiteDatabase database = this.database;
        // Returns the number of rows updated, which is 0 when no row has that local id.
        return database.update(ActivityColumns.tableName, this.values, idClause(ActivityColumns.localId, localId), idArgs(localId));
    }
}
