/*
 * Writes each given activity definition as one row of the definition table, replacing any row it
 * conflicts with, and then rewrites that definition's instruction rows. Each field is flattened
 * into a column value: flags as 1 or 0, type, difficulty and set type by their ids, the duration
 * by its total seconds, and lists as joined text. An item yields 1 when its row was written and 0
 * otherwise. Instructions are touched only after a successful row write, so a failed write leaves
 * the stored instructions as they were.
 */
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

public final class ActivityDefinitionInserter extends ListSumOperation<ActivityDefinition> {
    /**
     * Built in the constructor from the app component; measureItem refuses to run while it is
     * null.
     */
    public ActivityDefinitionMapper activityDefinitionMapper;

    public ActivityDefinitionInserter(List<ActivityDefinition> definitions) {
        super(definitions);
        // A fresh component builder gets the app graph from ViewUtils before build, and the mapper
        // is taken from the built component once per inserter.
        AppComponentImpl.AppComponentBuilder builder = AppComponentImpl.builder();
        builder.appModule = ViewUtils.getAppGraph();
        this.activityDefinitionMapper = ((AppComponentImpl) builder.build()).createBribeRioMapper();
    }

    @Override
    public int measureItem(ActivityDefinition activityDefinition) {
        int i;
        ActivityDefinition activityDefinition2 = activityDefinition;
        Intrinsics.checkNotNullParameter(activityDefinition2, "definition");
        SQLiteDatabase sQLiteDatabase = this.database;
        String str = ActivityColumns.TABLE_NAME;
        ActivityDefinitionMapper activityDefinitionMapper = this.activityDefinitionMapper;
        // With a null mapper the method skips to the throw below and writes nothing for this item.
        if (activityDefinitionMapper != null) {
            Intrinsics.checkNotNullParameter(activityDefinition2, "activityDefinition");
            ContentValues values = new ContentValues();
            // Lists are stored as comma separated text, the form CursorUtils reads back.
            values.put(ActivityColumns.REMOTE_ID, activityDefinition2.getRemoteId());
            values.put(ActivityColumns.NAME, activityDefinition2.getName());
            values.put(ActivityColumns.URL_ID, activityDefinition2.getUrlId());
            // SQLite has no boolean type, so this and every other flag below is stored as 1 or 0.
            values.put(ActivityColumns.ADDABLE, activityDefinition2.isAddable() ? 1 : 0);
            values.put(ActivityColumns.SEARCH, activityDefinition2.getSearchField());
            values.put(ActivityColumns.ACTIVITY_TYPE, activityDefinition2.getType().getId());
            values.put(ActivityColumns.TRAINING_LEVEL, activityDefinition2.getDifficulty().getId());
            values.put(ActivityColumns.EQUIPMENT, activityDefinition2.getEquipment());
            // joinList drops null entries, so a key list of [a, null, b] is stored as a,b, while a
            // null list leaves the column null.
            values.put(ActivityColumns.EQUIPMENT_KEYS, joinList(activityDefinition2.getEquipmentKeys()));
            values.put(ActivityColumns.PRIMARY_MUSCLE_GROUPS, activityDefinition2.getPrimaryMuscleGroups());
            values.put(ActivityColumns.PRIMARY_MUSCLE_GROUP_KEYS, joinList(activityDefinition2.getPrimaryMuscleGroupKeys()));
            values.put(ActivityColumns.SECONDARY_MUSCLE_GROUPS, activityDefinition2.getSecondaryMuscleGroups());
            values.put(ActivityColumns.SECONDARY_MUSCLE_GROUP_KEYS, joinList(activityDefinition2.getSecondaryMuscleGroupKeys()));
            values.put(ActivityColumns.DEFAULT_DURATION, activityDefinition2.getDuration().totalSeconds());
            values.put(ActivityColumns.MALE_VIDEO, activityDefinition2.getMaleVideoFileName());
            values.put(ActivityColumns.FEMALE_VIDEO, activityDefinition2.getFemaleVideoFileName());
            values.put(ActivityColumns.MALE_STILL, activityDefinition2.getMaleStillFileName());
            values.put(ActivityColumns.FEMALE_STILL, activityDefinition2.getFemaleStillFileName());
            values.put(ActivityColumns.MALE_THUMB, activityDefinition2.getMaleThumbId());
            values.put(ActivityColumns.FEMALE_THUMB, activityDefinition2.getFemaleThumbId());
            values.put(ActivityColumns.ORDER, activityDefinition2.getOrder());
            values.put(ActivityColumns.GPS_TRACKABLE, activityDefinition2.getGpsTrackable() ? 1 : 0);
            values.put(ActivityColumns.DEFAULT_MET, activityDefinition2.getMet());
            values.put(ActivityColumns.CLUB_ID, activityDefinition2.getClubId());
            values.put(ActivityColumns.PRO_ONLY, activityDefinition2.isProOnly() ? 1 : 0);
            values.put(ActivityColumns.USES_WEIGHTS, activityDefinition2.getUsesWeights() ? 1 : 0);
            values.put(ActivityColumns.READ_ONLY, activityDefinition2.getReadOnly() ? 1 : 0);
            values.put(ActivityColumns.IS_CLASS, activityDefinition2.isClass() ? 1 : 0);
            values.put(ActivityColumns.HAS_DISTANCE, activityDefinition2.getHasDistance() ? 1 : 0);
            values.put(ActivityColumns.HAS_3D_ANIMATION, activityDefinition2.getHas3dAnimation() ? 1 : 0);
            values.put(ActivityColumns.AVATAR_ROTATION, activityDefinition2.getAvatarRotation());
            values.put(ActivityColumns.AVATAR_SCALE, activityDefinition2.getAvatarScale());
            values.put(ActivityColumns.IS_YOGA_ACTIVITY, activityDefinition2.isYogaActivity() ? 1 : 0);
            values.put(ActivityColumns.IS_STANDING_ANIMATION, activityDefinition2.isStandingAnimation() ? 1 : 0);
            values.put(ActivityColumns.EXERCISE_UNIT, activityDefinition2.getSetType().getId());
            values.put(ActivityColumns.REPS_IN_SETS, joinList(activityDefinition2.getRepsInSets()));
            values.put(ActivityColumns.SECONDS_IN_SETS, joinList(activityDefinition2.getSecondsInSets()));
            values.put(ActivityColumns.REST_AFTER_SETS, joinList(activityDefinition2.getRestAfterSets()));
            values.put(ActivityColumns.REST_PERIOD_AFTER_EXERCISE, activityDefinition2.getRestPeriodAfterExercise());
            values.put(ActivityColumns.YOUTUBE_ID, activityDefinition2.getMaleYoutubeId());
            values.put(ActivityColumns.FEMALE_YOUTUBE_ID, activityDefinition2.getFemaleYoutubeId());
            values.put(ActivityColumns.IS_STRENGTH, activityDefinition2.isStrength() ? 1 : 0);
            values.put(ActivityColumns.IS_CARDIO, activityDefinition2.isCardio() ? 1 : 0);
            // Each written row is marked active and not deleted, so replacing a row that had been
            // flagged deleted clears that flag.
            values.put(ActivityColumns.active, 1);
            values.put(ActivityColumns.DELETED, 0);
            // 5: an existing row with the same key is replaced
            long insertWithOnConflict = sQLiteDatabase.insertWithOnConflict(str, null, values, 5);
            if (insertWithOnConflict > 0) {
                // Replace the stored instructions with the definition's current ones.
                long remoteId = activityDefinition2.getRemoteId();
                SQLiteDatabase sQLiteDatabase2 = this.database;
                // Old instruction rows for this remote id are cleared before the loop, so saving
                // the same definition twice does not duplicate its instructions, and an empty
                // instruction list leaves none.
                sQLiteDatabase2.delete(ActivityInstructionsTable.TABLE_INSTRUCTIONS, idClause(ActivityInstructionsTable.COLUMN_ACTIVITY_DEFINITION_ID, remoteId), idArgs(remoteId));
                for (Description description : activityDefinition2.getInstructions()) {
                    ContentValues contentValues = new ContentValues();
                    // Each instruction row holds only the definition's remote id and the text, and
                    // the item's result depends on the definition row alone, not on these inserts.
                    contentValues.put(ActivityInstructionsTable.COLUMN_ACTIVITY_DEFINITION_ID, Long.valueOf(activityDefinition2.getRemoteId()));
                    contentValues.put(ActivityInstructionsTable.COLUMN_DESCRIPTION, description.text);
                    SQLiteDatabase sQLiteDatabase3 = this.database;
                    sQLiteDatabase3.insert(ActivityInstructionsTable.TABLE_INSTRUCTIONS, null, contentValues);
                }
            }
            // Example: a definition written as row id 42 gives 1, and one whose insert returned -1
            // gives 0.
            if (insertWithOnConflict > 0) {
                i = 1;
            } else {
                i = 0;
            }
            return i;
        }
        // Reached only when the mapper is null: the Kotlin runtime throws
        // UninitializedPropertyAccessException naming the field, so the following throw never
        // runs.
        Intrinsics.throwUninitializedPropertyAccessException("activityDefinitionMapper");
        throw null;
    }

    /** Comma separated, nulls left out; null for no list. */
    private static String joinList(List<?> list) {
        if (list == null) {
            return null;
        }
        // An empty or all-null list gives empty text, not null; for example [3, null, 5] becomes
        // 3,5.
        StringBuilder sb = new StringBuilder();
        for (Object item : list) {
            if (item == null) {
                continue;
            }
            // The comma goes before every item except the first one appended, so a leading null
            // item leaves no leading comma.
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
