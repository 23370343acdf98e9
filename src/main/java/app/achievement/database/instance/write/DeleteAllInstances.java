/*
 * A transaction that deletes every achievement instance row and returns how many rows were
 * removed.
 */
package app.achievement.database.instance.write;

import android.database.sqlite.SQLiteDatabase;

import app.database.operation.IntTransactionOperation;
import achievements.database.instance.AchievementInstanceSchema;

public final class DeleteAllInstances extends IntTransactionOperation {

    @Override
    public int computeResult() {
        SQLiteDatabase db = database;
        // A null where clause makes delete remove all rows and return their count.
        return db.delete(AchievementInstanceSchema.tableName, null, null);
    }
}
