/*
 * Converts achievement instances between server JSON, database cursor rows and ContentValues for
 * writes. JSON gives the achieved time in seconds, while the database stores millis.
 * toContentValues builds the row that UpsertInstance writes, and mapCursor reads it back.
 */
package app.achievement.model.instance;

import android.content.ContentValues;
import android.database.Cursor;

import app.core.util.MapperBase;
import app.units.Timestamp;
import app.account.data.CursorUtils;
import app.account.data.mapping.JsonModel;
import achievements.database.instance.AchievementInstanceSchema;

import kotlin.collections.CollectionsKt;
import velrato.android.common.domain.api.achievementinstance.jsonmodel.AchievementInstanceJsonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AchievementInstanceMapper extends MapperBase implements MapperBase.ListMapper, MapperBase.CursorMapper {

    @Override
    public List mapList(List jsonModels) {
        ArrayList instances = new ArrayList(CollectionsKt.collectionSizeOrDefault(jsonModels, 10));
        Iterator iterator = jsonModels.iterator();

        while (iterator.hasNext()) {
            AchievementInstanceJsonModel jsonModel = (AchievementInstanceJsonModel) iterator.next();
            instances.add(fromJsonModel(jsonModel));
        }

        return CollectionsKt.toMutableList(instances);
    }

    @Override
    public Object mapJson(JsonModel o) {
        return fromJsonModel((AchievementInstanceJsonModel) o);
    }

    @Override
    public AchievementInstance mapCursor(Cursor cursor) {
        // The stored timestamp is in millis, matching what toContentValues writes.
        Timestamp timestamp = Timestamp.Companion.ofMillis(cursor.getLong(cursor.getColumnIndexOrThrow(AchievementInstanceSchema.timestampAchieved)));
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(AchievementInstanceSchema.achId));

        int progress = cursor.getInt(cursor.getColumnIndexOrThrow(AchievementInstanceSchema.progress));

        // The unlocked column is read into the local named deleted and passed on as the unlocked
        // flag.
        boolean deleted = CursorUtils.getBoolean(cursor, AchievementInstanceSchema.unlocked);

        // The viewed column becomes isNew, which Achievement.isNewlyAchieved checks.
        boolean viewed = CursorUtils.getBoolean(cursor, AchievementInstanceSchema.viewed);

        return new AchievementInstance(id, progress, deleted, timestamp, viewed);
    }

    public AchievementInstance fromJsonModel(AchievementInstanceJsonModel jsonModel) {
        // The server value is in seconds, so 1500 becomes 1,500,000 millis when stored.
        Timestamp timestamp = Timestamp.Companion.ofSeconds(jsonModel.timeAchieved);
        // Server data always starts with isNew false, so writing it does not set viewed.
        AchievementInstance instance = new AchievementInstance(jsonModel.id, jsonModel.progress, jsonModel.unlocked == 1, timestamp, false);
        return instance;
    }

    /**
     * Returns a ContentValues object representation of this achievement instance.
     *
     * @param achievementInstance The achievement instance to map.
     * @return A ContentValues object representation of this achievement instance.
     */
    public ContentValues toContentValues(AchievementInstance achievementInstance) {
        ContentValues values = new ContentValues();
        Timestamp eventId = achievementInstance.timestampAchieved;
        values.put(AchievementInstanceSchema.achId, achievementInstance.instanceId);
        values.put(AchievementInstanceSchema.progress, achievementInstance.progress);
        values.put(AchievementInstanceSchema.unlocked, achievementInstance.unlocked ? 1 : 0);
        // The deleted column is written as 0 for every instance.
        values.put(AchievementInstanceSchema.deleted, 0);
        values.put(AchievementInstanceSchema.timestampAchieved, eventId.getMillis());
        // viewed is only put when isNew is true. Otherwise the key is left out, so an update keeps
        // the row's existing viewed value and an insert leaves it to the column default.
        if (achievementInstance.isNew) {
            values.put(AchievementInstanceSchema.viewed, 1);
        }
        return values;
    }
}
