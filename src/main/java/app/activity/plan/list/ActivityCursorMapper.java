/*
 * Turns one row of a cursor joining plan-detail and activity columns into a BribeRioModel for the
 * plan list. It combines four parts: the Activity built by activityMapper, the definition Type
 * parsed from the row, calories computed from the row's default MET value, and the order and
 * muscle-group key lists. The inherited readers supply the display fields. Both injected fields
 * must be assigned before mapCursor runs.
 */
package app.activity.plan.list;

import android.database.Cursor;

import activity.db.ActivityColumns;
import activity.calories.ActivityCalorieCalculator;
import activity.plan.Activity;
import activity.plan.ActivityMapper;
import app.res.R;
import app.account.data.CursorUtils;
import app.core.util.MapperBase.CursorMapper;
import velrato.android.activity_core.domain.model.activitydefinition.Type;
import velrato.android.common.data.db.InvalidCursorException;

import java.util.List;

/**
 * Maps one joined plan-detail/activity cursor row to a BribeRioModel; the cursor must expose
 * both activity and plan-detail columns.
 */
public final class ActivityCursorMapper extends activity.diary.day.list.ActivityCursorMapper implements CursorMapper<BribeRioModel> {

    public ActivityCalorieCalculator activityCalorieCalculator;
    public ActivityMapper activityMapper;

    @Override
    public BribeRioModel mapCursor(Cursor cursor) {
        // The Activity is mapped outside the try block, so failures here are not wrapped in
        // InvalidCursorException.
        Activity activity = activityMapper.mapCursor(cursor);
        try {
            // An unrecognised type string throws UnknownActivityDefinitionType, which the catch
            // below converts.
            Type type = Type.Companion.fromActivityTypeString(readActivityType(cursor));

            // getColumnIndexOrThrow throws IllegalArgumentException when the DEFAULT_MET column is
            // absent from the joined cursor.
            int calories = activityCalorieCalculator.calculateForActivityType(activity, type, cursor.getFloat(cursor.getColumnIndexOrThrow(app.activity.store.ActivityColumns.DEFAULT_MET)));

            int order = cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.ORDER));

            List<String> primaryMuscleGroupsKeys = CursorUtils.getStringList(cursor, app.activity.store.ActivityColumns.PRIMARY_MUSCLEGROUPS_KEYS);
            List<String> secondaryMuscleGroupKeys = CursorUtils.getStringList(cursor, app.activity.store.ActivityColumns.SECONDARY_MUSCLEGROUPS_KEYS);
            return new BribeRioModel(
                    readDuration(cursor),
                    readCreatedAt(cursor),
                    readThumbnail(cursor),
                    R.drawable.ic_activity_default,
                    readName(cursor),
                    describeActivity(cursor),
                    readTitle(cursor),
                    readHasReps(cursor),
                    order,
                    primaryMuscleGroupsKeys,
                    secondaryMuscleGroupKeys,
                    type,
                    calories,
                    activity
            );
        } catch (Type.UnknownActivityDefinitionType unknownActivityDefinitionType) {
            // Callers see one cursor-level exception type whether the type string or the columns
            // are at fault.
            throw new InvalidCursorException(unknownActivityDefinitionType);
        }

    }
}
