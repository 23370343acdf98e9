/*
 * Deletes the given activity definitions by remote id, with each item reporting how many
 * definition rows it removed. For each item the definition row goes first, then its instruction
 * rows.
 */
package app.activity.preload;

import android.database.sqlite.SQLiteDatabase;

import app.database.operation.ListSumOperation;
import app.activity.db.read.ActivityInstructionsTable;
import app.activity.store.ActivityColumns;
import activity.definition.ActivityDefinition;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityDefinitionDeleter extends ListSumOperation<ActivityDefinition> {
    public ActivityDefinitionDeleter(List<ActivityDefinition> activityDefinitions) {
        super(activityDefinitions);
    }

    @Override
    public int measureItem(ActivityDefinition activityDefinition) {
        ActivityDefinition activityDefinition2 = activityDefinition;
        Intrinsics.checkNotNullParameter(activityDefinition2, "definition");
        long remoteId = activityDefinition2.getRemoteId();
        SQLiteDatabase sQLiteDatabase = this.database;
        // delete returns the affected row count, so this is 0 when no stored definition has that
        // remote id, and the item then adds nothing.
        int delete = sQLiteDatabase.delete(ActivityColumns.TABLE_NAME, idClause(ActivityColumns.COLUMN_REMOTE_ID, remoteId), idArgs(remoteId));
        // The definition's instructions go with it; only the definitions count.
        long definitionId = activityDefinition2.getRemoteId();
        SQLiteDatabase sQLiteDatabase2 = this.database;
        // Instruction rows point to their definition by its remote id, so the same id selects
        // them.
        sQLiteDatabase2.delete(ActivityInstructionsTable.TABLE_INSTRUCTIONS, idClause(ActivityInstructionsTable.COLUMN_ACTIVITY_DEFINITION_ID, definitionId), idArgs(definitionId));
        return delete;
    }
}
