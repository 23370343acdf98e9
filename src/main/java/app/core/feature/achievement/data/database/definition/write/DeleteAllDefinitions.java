/*
 * Empties the achievement definition table and yields the number of rows removed.
 */
package app.core.feature.achievement.data.database.definition.write;

import android.database.sqlite.SQLiteDatabase;

import app.database.operation.IntTransactionOperation;
import achievements.database.definition.AchievementDefinitionTable;

public final class DeleteAllDefinitions extends IntTransactionOperation {
    @Override
    public int computeResult() {
        SQLiteDatabase database = this.database;
        AchievementDefinitionTable.Companion.getClass();
        // A null where clause matches every row, so an empty table gives 0.
        return database.delete(AchievementDefinitionTable.tableName, null, null);
    }
}
