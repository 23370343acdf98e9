/*
 * Sets the viewed column to 1 on the instance row whose id matches the achievement. It returns the
 * number of rows updated, so 0 means no row had that id.
 */
package app.achievement.database.seen;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.database.operation.IntTransactionOperation;
import achievements.database.instance.AchievementInstanceSchema;
import achievement.model.Achievement;

/**
 * A SQL transaction that marks an achievement as viewed.
 */
public final class MarkAchievementSeen extends IntTransactionOperation {

    public final Achievement achievement;

    public MarkAchievementSeen(Achievement achievement) {
        super();
        this.achievement = achievement;
    }

    @Override
    public int computeResult() {
        ContentValues contentValues = new ContentValues();

        long id = achievement.achievementId;
        contentValues.put(AchievementInstanceSchema.viewed, 1);

        SQLiteDatabase db = database;
        String table = AchievementInstanceSchema.tableName;

        // The id is bound as a selection argument rather than written into the SQL text.
        return db.update(table, contentValues, AchievementInstanceSchema.achId + " = ?", new String[]{String.valueOf(id)});
    }
}
