package app.activity.preload;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.database.operation.ListSumOperation;
import app.core.view.ViewUtils;
import app.activity.db.read.ActivityInstructionsTable;
import app.activity.store.ActivityColumns;
import activity.definition.ActivityDefinition;
import activity.definition.ActivityDefinitionMapper;
import app.plan.description.Description;
import app.di.AppComponentImpl;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes each definition with its instructions; the summed result is the number of definitions
 * stored, one per successful write.
 */
public final class ActivityDefinitionInserter extends ListSumOperation<ActivityDefinition> {
    public ActivityDefinitionMapper activityDefinitionMapper;

    public ActivityDefinitionInserter(List<ActivityDefinition> definitions) {
        super(definitions);
        // The mapper comes from a freshly built component wrapping the app-wide one, so
        // construction requires the app component to exist.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        builder.appComponent = ViewUtils.getAppComponent();
        this.activityDefinitionMapper = ((AppComponentImpl) builder.build()).createBribeRioMapper();
    }

    @Override
    public int measureItem(ActivityDefinition activityDefinition) {
        int i;
        ActivityDefinition activityDefinition2 = activityDefinition;
        Intrinsics.checkNotNullParameter(activityDefinition2, "definition");
        SQLiteDatabase sQLiteDatabase = this.database;
        String str = ActivityColumns.TABLE_NAME;
        // Without a mapper nothing is written and the call throws instead, as select does in the
        // query class.
        ActivityDefinitionMapper activityDefinitionMapper = this.activityDefinitionMapper;
        if (activityDefinitionMapper != null) {
            Intrinsics.checkNotNullParameter(activityDefinition2, "activityDefinition");
            ContentValues values = new ContentValues();
            // List fields are serialized to single text columns here and must be read back by the
            // same mapper.
            String serializedTags = activityDefinitionMapper.serialize(activityDefinition2.tags);
            String serializedVideoSources = activityDefinitionMapper.serialize(activityDefinition2.videoSources);
            String serializedAudioSources = activityDefinitionMapper.serialize(activityDefinition2.audioSources);
            String serializedBodyParts = activityDefinitionMapper.serialize(activityDefinition2.bodyParts);
            String serializedEquipment = activityDefinitionMapper.serialize(activityDefinition2.equipment);
            // Difficulty is stored as its level, while category, type and visibility are stored as
            // ids; reading must use the matching lookup.
            int difficultyLevel = activityDefinition2.difficulty.getLevel();
            values.put(ActivityColumns.COLUMN_REMOTE_ID, Long.valueOf(activityDefinition2.remoteId));
            values.put(ActivityColumns.COLUMN_NAME, activityDefinition2.name);
            values.put(ActivityColumns.COLUMN_SEARCH_NAME, (String) activityDefinition2.searchName.getValue());
            values.put(ActivityColumns.COLUMN_TITLE, activityDefinition2.title);
            // Booleans are stored as 1 or 0 because SQLite has no boolean column type.
            values.put(ActivityColumns.COLUMN_FEATURED, Integer.valueOf(activityDefinition2.featured ? 1 : 0));
            values.put(ActivityColumns.COLUMN_IMAGE_URL, activityDefinition2.imageUrl);
            values.put(ActivityColumns.COLUMN_CATEGORY, Integer.valueOf(activityDefinition2.category.getId()));
            values.put(ActivityColumns.COLUMN_TYPE, Integer.valueOf(activityDefinition2.type.getId()));
            values.put(ActivityColumns.COLUMN_SUMMARY, activityDefinition2.summary);
            values.put(ActivityColumns.COLUMN_TAGS, serializedTags);
            values.put(ActivityColumns.COLUMN_VIDEO_URL, activityDefinition2.videoUrl);
            values.put(ActivityColumns.COLUMN_VIDEO_SOURCES, serializedVideoSources);
            values.put(ActivityColumns.COLUMN_AUDIO_URL, activityDefinition2.audioUrl);
            values.put(ActivityColumns.COLUMN_AUDIO_SOURCES, serializedAudioSources);
            values.put(ActivityColumns.COLUMN_DIFFICULTY, Integer.valueOf(difficultyLevel));
            values.put(ActivityColumns.COLUMN_COLOR, activityDefinition2.color);
            values.put(ActivityColumns.COLUMN_ICON_URL, activityDefinition2.iconUrl);
            values.put(ActivityColumns.COLUMN_THUMBNAIL_URL, activityDefinition2.getThumbnailUrl());
            values.put(ActivityColumns.COLUMN_COVER_URL, activityDefinition2.getCoverUrl());
            values.put(ActivityColumns.COLUMN_CREATED_AT, activityDefinition2.createdAt);
            values.put(ActivityColumns.COLUMN_UPDATED_AT, activityDefinition2.updatedAt);
            values.put(ActivityColumns.COLUMN_DURATION, Integer.valueOf(activityDefinition2.duration));
            values.put(ActivityColumns.COLUMN_REPEATABLE, Integer.valueOf(activityDefinition2.repeatable ? 1 : 0));
            values.put(ActivityColumns.COLUMN_RATING, Float.valueOf(activityDefinition2.rating));
            values.put(ActivityColumns.COLUMN_UNIT, activityDefinition2.unit);
            values.put(ActivityColumns.COLUMN_TIMED, Integer.valueOf(activityDefinition2.timed ? 1 : 0));
            values.put(ActivityColumns.COLUMN_COUNTED, Integer.valueOf(activityDefinition2.counted ? 1 : 0));
            values.put(ActivityColumns.COLUMN_WEIGHTED, Integer.valueOf(activityDefinition2.weighted ? 1 : 0));
            values.put(ActivityColumns.COLUMN_OUTDOOR, Integer.valueOf(activityDefinition2.outdoor ? 1 : 0));
            values.put(ActivityColumns.COLUMN_GUIDED, Integer.valueOf(activityDefinition2.guided ? 1 : 0));
            values.put(ActivityColumns.COLUMN_DOWNLOADABLE, Integer.valueOf(activityDefinition2.downloadable ? 1 : 0));
            values.put(ActivityColumns.COLUMN_EXTERNAL_ID, activityDefinition2.externalId);
            values.put(ActivityColumns.COLUMN_EXTERNAL_SOURCE, activityDefinition2.externalSource);
            values.put(ActivityColumns.COLUMN_HIDDEN, Integer.valueOf(activityDefinition2.hidden ? 1 : 0));
            values.put(ActivityColumns.COLUMN_DELETED, Integer.valueOf(activityDefinition2.deleted ? 1 : 0));
            values.put(ActivityColumns.COLUMN_SCHEDULE, ViewUtils.toDatabaseValue(activityDefinition2.schedule));
            values.put(ActivityColumns.COLUMN_EQUIPMENT, serializedEquipment);
            values.put(ActivityColumns.COLUMN_SORT_ORDER, Integer.valueOf(activityDefinition2.sortOrder));
            values.put(ActivityColumns.COLUMN_LANGUAGE, activityDefinition2.language);
            values.put(ActivityColumns.COLUMN_VERSION, activityDefinition2.version);
            values.put(ActivityColumns.COLUMN_VISIBILITY, Integer.valueOf(activityDefinition2.visibility.getId()));
            // Schedule is written a second time with the same value; the later put simply
            // overwrites the earlier one.
            values.put(ActivityColumns.COLUMN_SCHEDULE, ViewUtils.toDatabaseValue(activityDefinition2.schedule));
            values.put(ActivityColumns.COLUMN_BODY_PARTS, serializedBodyParts);
            // 5: an existing row with the same key is replaced
            long insertWithOnConflict = sQLiteDatabase.insertWithOnConflict(str, null, values, 5);
            // Insert returns the new row id, or -1 on failure, so instructions are only rewritten
            // when the definition row was saved.
            if (insertWithOnConflict > 0) {
                // Replace the stored instructions with the definition's current ones.
                long remoteId = activityDefinition2.remoteId;
                SQLiteDatabase sQLiteDatabase2 = this.database;
                // Old instructions are removed first so a replaced definition does not pile up
                // duplicate instruction rows.
                sQLiteDatabase2.delete(ActivityInstructionsTable.TABLE_INSTRUCTIONS, idClause(ActivityInstructionsTable.COLUMN_ACTIVITY_DEFINITION_ID, remoteId), idArgs(remoteId));
                for (Description description : activityDefinition2.instructions) {
                    ContentValues contentValues = new ContentValues();
                    // Each instruction row carries the definition's remote id, the same key the
                    // deletes match on.
                    contentValues.put(ActivityColumns.COLUMN_REMOTE_ID, Long.valueOf(activityDefinition2.remoteId));
                    contentValues.put(ActivityInstructionsTable.COLUMN_DESCRIPTION, description.text);
                    SQLiteDatabase sQLiteDatabase3 = this.database;
                    // A failed instruction insert is not checked and does not change the count for
                    // this definition.
                    sQLiteDatabase3.insert(ActivityInstructionsTable.TABLE_INSTRUCTIONS, null, contentValues);
                }
            }
            // Each definition counts as 1 when stored and 0 when not, so the total across the list
            // equals the definitions saved.
            if (insertWithOnConflict > 0) {
                i = 1;
            } else {
                i = 0;
            }
            return i;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityDefinitionMapper");
        throw null;
    }
}
