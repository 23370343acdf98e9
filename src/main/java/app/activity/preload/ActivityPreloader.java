/*
 * Replaces the stored activity catalogue with a given list of activity definitions. computeResult
 * clears the instruction and activity tables, then fills one reused ContentValues for each
 * definition. On the first pass it builds an INSERT from those keys, and on every pass it executes
 * the insert with the values bound in key order. Each definition's instruction strings go in
 * through one compiled two-parameter statement. Failed rows are logged and skipped, and the
 * elapsed time is logged as a breadcrumb.
 */
package app.activity.preload;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import activity.definition.ActivityDefinitionMapper;
import app.account.data.CursorUtils;
import app.activity.db.read.ActivityInstructionsTable;
import app.activity.store.ActivityColumns;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;
import app.core.view.ViewUtils;
import app.database.operation.IntTransactionOperation;
import app.di.AppComponentImpl;

import kotlin.collections.CollectionsKt;
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;

import java.util.List;
import java.util.Set;

import kotlin.text.Regex;
import o1.v.c.Intrinsics;

public final class ActivityPreloader extends IntTransactionOperation {
    /**
     * Definitions to store, in insertion order; their count is also what computeResult returns.
     */
    public final List<ActivityDefinitionJsonModel> activityDefinitions;
    /**
     * Flattens list fields into strings; set in the constructor, and computeResult throws if it is
     * null.
     */
    public ActivityDefinitionMapper activityDefinitionMapper;

    /**
     * jsonModels must be non-null; the mapper comes from an app component built on the app graph
     * that is read at construction time.
     */
    public ActivityPreloader(List<ActivityDefinitionJsonModel> jsonModels) {
        Intrinsics.e(jsonModels, "jsonModels");
        this.activityDefinitions = jsonModels;
        AppComponentImpl.AppComponentBuilder builder = AppComponentImpl.builder();
        builder.appModule = ViewUtils.getAppGraph();
        this.activityDefinitionMapper = ((AppComponentImpl) builder.build()).createBribeRioMapper();
    }

    @Override
    public int computeResult() {
        SQLiteDatabase db = this.database;
        // Both tables are cleared with no where clause, so only the given definitions remain; an
        // empty list leaves both tables empty and returns 0.
        db.delete(ActivityInstructionsTable.TABLE_INSTRUCTIONS, null, null);
        SQLiteDatabase db2 = this.database;
        db2.delete(ActivityColumns.TABLE_NAME, null, null);
        long currentTimeMillis = System.currentTimeMillis();
        // One ContentValues serves every definition, and each pass overwrites the same keys, so
        // the column list and the bind values are read from the same key set.
        ContentValues contentValues = new ContentValues();
        SQLiteDatabase db3 = this.database;
        // Compiled once and reused for every instruction row: the definition id binds to parameter
        // 1 and the instruction text to parameter 2.
        StringBuilder instructionsInsert = CommonUtilsKt.newBuilderWithString("INSERT INTO ");
        StringBuilder withTable = instructionsInsert.append(ActivityInstructionsTable.TABLE_INSTRUCTIONS).append(" (");
        StringBuilder withIdColumn = withTable.append(ActivityInstructionsTable.COLUMN_ACTIVITY_DEFINITION_ID).append(", ");
        SQLiteStatement compileStatement = db3.compileStatement(withIdColumn.append(ActivityInstructionsTable.COLUMN_DESCRIPTION).append(") VALUES (?,?)").toString());
        // Stays null until the first definition's keys are known.
        String insertQuery = null;
        for (ActivityDefinitionJsonModel activityDefinitionJsonModel : this.activityDefinitions) {
            MapperBase activityDefinitionMapper = this.activityDefinitionMapper;
            if (activityDefinitionMapper == null) {
                Intrinsics.m("activityDefinitionMapper");
                throw null;
            }
            if (activityDefinitionMapper == null) {
                throw null;
            }
            Intrinsics.e(contentValues, "values");
            Intrinsics.e(activityDefinitionJsonModel, "jsonModel");
            // Keep only letters, digits and spaces, then collapse repeated spaces.
            String name = activityDefinitionJsonModel.name;
            // Example: "Push-Up (Wide)  x2" loses '-', '(' and ')' to become "PushUp Wide  x2",
            // and the double space then collapses, giving "PushUp Wide x2".
            String alphanumericName = new Regex("[^A-Za-z0-9 ]").replace(name, "");
            String searchName = new Regex(" +").replace(alphanumericName, " ");
            // joinIds turns each list field (intensities, tags, keywords, reps) into a single
            // string column.
            String intensityLabel = activityDefinitionMapper.joinIds(activityDefinitionJsonModel.intensities);
            String tagsSearch = activityDefinitionMapper.joinIds(activityDefinitionJsonModel.tags);
            String equipment = activityDefinitionJsonModel.equipment;
            String keywords = activityDefinitionMapper.joinIds(activityDefinitionJsonModel.keywords);
            String searchText = activityDefinitionJsonModel.searchfield;
            // Every column is put on every pass, even with a null value, so the key set always
            // matches the one the insert was built from.
            contentValues.put(ActivityColumns.COLUMN_REMOTE_ID, Long.valueOf(activityDefinitionJsonModel.id));
            contentValues.put(ActivityColumns.COLUMN_NAME, activityDefinitionJsonModel.name);
            contentValues.put(ActivityColumns.COLUMN_SEARCH_NAME, searchName);
            contentValues.put(ActivityColumns.COLUMN_DESCRIPTION, activityDefinitionJsonModel.description);
            contentValues.put(ActivityColumns.COLUMN_TYPE, Integer.valueOf(activityDefinitionJsonModel.type));
            contentValues.put(ActivityColumns.COLUMN_CATEGORY, activityDefinitionJsonModel.category);
            contentValues.put(ActivityColumns.COLUMN_CLUB_ID, activityDefinitionJsonModel.clubId);
            contentValues.put(ActivityColumns.COLUMN_DIFFICULTY, Integer.valueOf(activityDefinitionJsonModel.difficulty));
            contentValues.put(ActivityColumns.COLUMN_INTENSITY, activityDefinitionJsonModel.intensity);
            contentValues.put(ActivityColumns.COLUMN_INTENSITY_LABEL, intensityLabel);
            contentValues.put(ActivityColumns.COLUMN_PRIMARY_TAG, activityDefinitionJsonModel.primaryTag);
            contentValues.put(ActivityColumns.COLUMN_TAGS_SEARCH, tagsSearch);
            contentValues.put(ActivityColumns.COLUMN_SECONDARY_TAG, activityDefinitionJsonModel.primaryTag);
            contentValues.put(ActivityColumns.COLUMN_EQUIPMENT, equipment);
            contentValues.put(ActivityColumns.COLUMN_LAST_MODIFIED, Long.valueOf(activityDefinitionJsonModel.lastModified));
            contentValues.put(ActivityColumns.COLUMN_VIDEO_URL, activityDefinitionJsonModel.video);
            contentValues.put(ActivityColumns.COLUMN_VIDEO_THUMBNAIL_URL, activityDefinitionJsonModel.videoThumbnailUrl);
            contentValues.put(ActivityColumns.COLUMN_IMAGE_URL, activityDefinitionJsonModel.img);
            contentValues.put(ActivityColumns.COLUMN_THUMBNAIL_URL, activityDefinitionJsonModel.thumb);
            contentValues.put(ActivityColumns.COLUMN_ANIMATION_URL, activityDefinitionJsonModel.animationUrl);
            contentValues.put(ActivityColumns.COLUMN_AUDIO_URL, activityDefinitionJsonModel.audioUrl);
            contentValues.put(ActivityColumns.COLUMN_DURATION, Long.valueOf(activityDefinitionJsonModel.duration));
            contentValues.put(ActivityColumns.COLUMN_REPS, activityDefinitionMapper.joinIds(activityDefinitionJsonModel.reps));
            contentValues.put(ActivityColumns.COLUMN_MET, Float.valueOf(activityDefinitionJsonModel.met));
            // timeBased is stored as 1 or 0 in the unit column.
            contentValues.put(ActivityColumns.COLUMN_UNIT, Integer.valueOf(activityDefinitionJsonModel.timeBased ? 1 : 0));
            contentValues.put(ActivityColumns.COLUMN_SETS, Integer.valueOf(activityDefinitionJsonModel.sets));
            contentValues.put(ActivityColumns.COLUMN_REST_PERIOD, Integer.valueOf(activityDefinitionJsonModel.restPeriod));
            contentValues.put(ActivityColumns.COLUMN_REST_AFTER_EXERCISE, Integer.valueOf(activityDefinitionJsonModel.restAfterExercise));
            contentValues.put(ActivityColumns.COLUMN_MIN_DURATION, Integer.valueOf(activityDefinitionJsonModel.minDuration));
            contentValues.put(ActivityColumns.COLUMN_MAX_DURATION, Integer.valueOf(activityDefinitionJsonModel.maxDuration));
            // The default duration column takes the same value as the duration column.
            contentValues.put(ActivityColumns.COLUMN_DEFAULT_DURATION, Long.valueOf(activityDefinitionJsonModel.duration));
            contentValues.put(ActivityColumns.COLUMN_MIN_SPEED, Float.valueOf(activityDefinitionJsonModel.minSpeed));
            contentValues.put(ActivityColumns.COLUMN_MAX_SPEED, Float.valueOf(activityDefinitionJsonModel.maxSpeed));
            contentValues.put(ActivityColumns.COLUMN_MIN_REPS, Integer.valueOf(activityDefinitionJsonModel.minReps));
            contentValues.put(ActivityColumns.COLUMN_MAX_REPS, Integer.valueOf(activityDefinitionJsonModel.maxReps));
            contentValues.put(ActivityColumns.COLUMN_MUSCLE_GROUPS, activityDefinitionJsonModel.primaryMuscleGroups);
            contentValues.put(ActivityColumns.COLUMN_SEARCH_TEXT, searchText);
            contentValues.put(ActivityColumns.COLUMN_SORT_ORDER, Integer.valueOf(activityDefinitionJsonModel.order));
            contentValues.put(ActivityColumns.COLUMN_LANGUAGE, activityDefinitionJsonModel.language);
            contentValues.put(ActivityColumns.COLUMN_VERSION, activityDefinitionJsonModel.version);
            // Only pro == 1 stores 1; any other value, such as 2, stores 0.
            contentValues.put(ActivityColumns.COLUMN_IS_PRO, Integer.valueOf(activityDefinitionJsonModel.pro == 1 ? 1 : 0));
            contentValues.put(ActivityColumns.COLUMN_KEYWORDS, keywords);
            // Every row has the same keys, so the insert statement is built only once.
            if (insertQuery == null) {
                Set<String> keySet = contentValues.keySet();
                Intrinsics.d(keySet, "contentValues.keySet()");
                // Column names in key-set order, for example keys a, b, c give "a,b,c"; a limit of
                // -1 means no truncation.
                String columns = CollectionsKt.joinToString(keySet, ",", "", "", -1, "...", null);
                Set<String> keySet2 = contentValues.keySet();
                Intrinsics.d(keySet2, "contentValues.keySet()");
                // The same keys, each mapped to "?", for example "?,?,?", so there is one
                // placeholder per column.
                String placeholders = CollectionsKt.joinToString(keySet2, ",", "", "", -1, "...", QuestionMarkMapper.instance);
                StringBuilder activityInsert = CommonUtilsKt.newBuilderWithString("INSERT INTO ");
                activityInsert.append(ActivityColumns.TABLE_NAME).append(" (").append(columns).append(") VALUES (");
                // For keys a, b, c on table T this yields INSERT INTO T (a,b,c) VALUES (?,?,?).
                insertQuery = activityInsert.append(placeholders).append(')').toString();
            }
            // Values are copied in the same key-set order as the column list, so the i-th value
            // binds to the i-th column.
            Object[] bindArgs = new Object[contentValues.size()];
            Set<String> keys = contentValues.keySet();
            Intrinsics.d(keys, "contentValues.keySet()");
            int index = 0;
            for (String key : keys) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                bindArgs[index] = contentValues.get(key);
                index = nextIndex;
            }
            // A failed insert is logged and the loop goes on; that definition's instructions are
            // still inserted.
            try {
                this.database.execSQL(insertQuery, bindArgs);
            } catch (Throwable th) {
                CursorUtils.logException(th);
            }
            Iterable<String> instructions = activityDefinitionJsonModel.instructions;
            // A null instructions list inserts nothing; otherwise each instruction becomes its own
            // row tied to the definition id, in list order.
            if (instructions != null) {
                for (String instruction : instructions) {
                    try {
                        compileStatement.bindLong(1, activityDefinitionJsonModel.id);
                        compileStatement.bindString(2, instruction);
                        compileStatement.execute();
                        // If execute throws, clearBindings is skipped, but the next row rebinds
                        // both parameters anyway.
                        compileStatement.clearBindings();
                    } catch (Throwable th2) {
                        CursorUtils.logException(th2);
                    }
                }
            }
        }
        StringBuilder logMessage = CommonUtilsKt.newBuilderWithString("Preloader activity inserting activities time: ");
        logMessage.append(System.currentTimeMillis() - currentTimeMillis);
        logMessage.append("ms");
        CursorUtils.logBreadcrumb(logMessage.toString());
        // Returns the number of definitions given, which includes any whose insert failed and was
        // only logged.
        return this.activityDefinitions.size();
    }
}
