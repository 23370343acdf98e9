/*
 * Writes a list of achievement instances, one item at a time, inside the list operation. Each item
 * first tries an update by its id. If no row matched, the item is inserted. measureItem reports 1
 * for an item that changed or added a row and 0 otherwise.
 */
package app.achievement.database.instance.write;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.database.operation.ListSumOperation;
import app.core.view.ViewUtils;
import app.di.component2.AppGraph;
import achievements.database.instance.AchievementInstanceSchema;
import app.achievement.model.instance.AchievementInstance;
import app.achievement.model.instance.AchievementInstanceMapper;

import java.util.List;

import dagger.internal.Preconditions;

public final class UpsertInstance extends ListSumOperation {

    public AchievementInstanceMapper achievementInstanceMapper;

    public UpsertInstance(List instances) {
        super(instances);
        // checkBuilderRequirement throws when the app graph is null, so construction fails before
        // any write is attempted.
        Preconditions.checkBuilderRequirement(ViewUtils.getAppGraph(), AppGraph.class);
        this.achievementInstanceMapper = new AchievementInstanceMapper();
    }

    @Override
    public int measureItem(Object o) {
        AchievementInstance item = (AchievementInstance) o;
        long rowsAffected;
        long instanceId = item.instanceId;

        SQLiteDatabase db = database;
        String str = AchievementInstanceSchema.tableName;
        ContentValues contentValues = this.achievementInstanceMapper.toContentValues(item);
        // update returns the number of rows matched on the achId column, so 0 means the id is not
        // stored yet.
        int updated = db.update(str, contentValues, idClause(AchievementInstanceSchema.achId, instanceId), idArgs(instanceId));

        if (updated > 0) {
            rowsAffected = updated;
        } else {
            SQLiteDatabase db2 = database;
            String str2 = AchievementInstanceSchema.tableName;
            AchievementInstanceMapper achievementInstanceMapper = this.achievementInstanceMapper;
            // insert returns the new row id, or -1 when the insert fails.
            rowsAffected = db2.insert(str2, null, achievementInstanceMapper.toContentValues(item));
        }
        // Clamps the result to 1 or 0. An update touching 2 rows still gives 1, and a failed
        // insert (-1) gives 0.
        return rowsAffected > 0L ? 1 : 0;
    }
}
