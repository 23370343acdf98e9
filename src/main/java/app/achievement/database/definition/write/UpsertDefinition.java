package app.achievement.database.definition.write;

import android.content.ContentValues;

import app.database.operation.ListSumOperation;
import achievements.database.definition.AchievementDefinitionTable;
import app.achievement.model.definition.AchievementDefinition;

import java.util.List;

/**
 * Writes downloaded achievement definitions into the achievement_definition table, like
 * UpsertInstance does for instances: update by ach_id, insert when no row matched.
 */
public final class UpsertDefinition extends ListSumOperation<AchievementDefinition> {

    public UpsertDefinition(List<AchievementDefinition> definitions) {
        super(definitions);
    }

    @Override
    public int measureItem(AchievementDefinition item) {
        ContentValues values = new ContentValues();
        values.put(AchievementDefinitionTable.achId, item.id);
        values.put(AchievementDefinitionTable.name, item.name);
        values.put(AchievementDefinitionTable.urlId, item.urlId);
        values.put(AchievementDefinitionTable.thumb, item.thumb);
        values.put(AchievementDefinitionTable.hidden, item.hidden ? 1 : 0);
        values.put(AchievementDefinitionTable.points, item.points);
        values.put(AchievementDefinitionTable.type, item.group);
        values.put(AchievementDefinitionTable.achievedMessage, item.description);
        values.put(AchievementDefinitionTable.hint, item.hint);
        long rowsAffected = database.update(AchievementDefinitionTable.tableName, values,
                idClause(AchievementDefinitionTable.achId, item.id), idArgs(item.id));
        if (rowsAffected <= 0) {
            rowsAffected = database.insert(AchievementDefinitionTable.tableName, null, values);
        }
        return rowsAffected > 0L ? 1 : 0;
    }
}
