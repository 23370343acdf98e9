/*
 * Writes a list of achievement definitions to the definition table one by one, turning each into
 * ContentValues and storing it with SQLite replace. The count for each item is 1 when a row was
 * written and 0 otherwise.
 */
package app.core.feature.achievement.data.database.definition.write;

import android.content.ContentValues;

import app.database.operation.ListSumOperation;
import app.di.component2.AppGraph;
import app.core.view.ViewUtils;
import achievements.database.definition.AchievementDefinitionTable;
import app.achievement.model.definition.AchievementDefinition;
import app.achievement.model.definition.AchievementDefinitionMapper;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import dagger.internal.Preconditions;

public final class AchievementDefinitionInserter extends ListSumOperation {
    public AchievementDefinitionMapper achievementDefinitionMapper;

    /**
     * The mapper is built here, so the null check in measureItem fails only if the public field is
     * cleared later.
     */
    public AchievementDefinitionInserter(List list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "definitions");
        // Fails with "AppGraph must be set" while the application context is not there yet.
        Preconditions.checkBuilderRequirement(ViewUtils.getAppContext(), (Class) AppGraph.class);
        this.achievementDefinitionMapper = new AchievementDefinitionMapper();
    }

    @Override
    public int measureItem(Object obj) {
        AchievementDefinition achievementDefinition = (AchievementDefinition) obj;
        Intrinsics.checkNotNullParameter(achievementDefinition, "item");
        if (this.achievementDefinitionMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("achievementDefinitionMapper");
            throw null;
        }
        ContentValues values = new ContentValues();
        // Column names come from AchievementDefinitionTable; description is stored under
        // achievedMessage and group under type.
        values.put(AchievementDefinitionTable.achId, Long.valueOf(achievementDefinition.id));
        values.put(AchievementDefinitionTable.urlId, achievementDefinition.urlId);
        // SQLite has no boolean type, so hidden is stored as 1 for true and 0 for false.
        values.put(AchievementDefinitionTable.hidden, Integer.valueOf(achievementDefinition.hidden ? 1 : 0));
        values.put(AchievementDefinitionTable.name, achievementDefinition.name);
        values.put(AchievementDefinitionTable.achievedMessage, achievementDefinition.description);
        values.put(AchievementDefinitionTable.thumb, achievementDefinition.thumb);
        values.put(AchievementDefinitionTable.points, Integer.valueOf(achievementDefinition.points));
        values.put(AchievementDefinitionTable.type, achievementDefinition.group);
        values.put(AchievementDefinitionTable.hint, achievementDefinition.hint);
        boolean replaced = false;
        // replace removes any row that clashes on a unique key and then inserts this one; it
        // returns the new row id, or -1 on error, so an error counts as 0.
        if (this.database.replace(AchievementDefinitionTable.tableName, null, values) > 0) {
            replaced = true;
        }
        return replaced ? 1 : 0;
    }
}
