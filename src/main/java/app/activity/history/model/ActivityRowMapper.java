/*
 * Builds one ActivityRecord from the cursor's current row. It reads id, millisecond timestamp,
 * label and a type id, then branches on the ordinal of the resolved Type. Ordinal 1 builds
 * SetsTypeData from blob-encoded arrays; ordinal 0 builds DurationTypeData using the units and
 * formatter held in the public fields. Those fields must be set before mapCursor runs, because a
 * missing formatter makes duration rows throw.
 */
package app.activity.history.model;

import android.database.Cursor;

import activity.db.ActivityColumns;
import activity.weight.ExerciseUnit;
import app.account.data.CursorUtils;
import app.core.util.MapperBase;
import app.units.Distance;
import app.units.DistanceUnit;
import app.units.Speed;
import app.units.SpeedUnit;
import app.units.Timestamp;
import app.units2.Duration;
import app.units2.DurationFormatter;
import app.core.view.ViewUtils;
import velrato.android.activity_core.domain.model.activitydefinition.Type;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

/**
 *  Creates activity records from a cursor.
 */
public final class ActivityRowMapper extends MapperBase implements MapperBase.CursorMapper {
    /**
     * Must be assigned before any duration row is mapped; if it is unset, mapCursor throws
     * UninitializedPropertyAccessException.
     */
    public DurationFormatter durationFormatter;
    /**
     * Passed unchanged into every Distance built for duration rows; it is not null-checked here.
     */
    public DistanceUnit distanceUnit;
    /**
     * Passed unchanged into every Speed built for duration rows.
     */
    public SpeedUnit velocityUnit;

    public ActivityRowMapper() {
    }

    @Override
    public Object mapCursor(Cursor cursor) {
        ActivityRecord.TypeData typeData;
        // Fails immediately on a null cursor instead of failing later on a column read.
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        long recordId = cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.ID));
        // Stored in milliseconds, as the Timestamp.ofMillis call at the end shows.
        long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.TIMESTAMP));
        String label = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.LABEL));
        // Find activity type
        Type activityType = Type.Companion.fromId(cursor.getInt(cursor.getColumnIndexOrThrow(app.activity.store.ActivityColumns.TYPE)));

        // Branches on the enum ordinal, not the stored id, so reordering Type's constants changes
        // which branch a row takes.
        switch (activityType.ordinal()) {
            case 1:
                // Create set-based activity type data
                ExerciseUnit setType = ExerciseUnit.Companion.fromId(cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.SET_TYPE)));
                // Reps per set are decoded from a blob column into one int per set.
                int[] repsInSets = ViewUtils.toIntArray(cursor.getBlob(cursor.getColumnIndexOrThrow(ActivityColumns.REPS_IN_SETS)));
                Intrinsics.checkNotNullExpressionValue(repsInSets, "BitFiddling.toIntArray(g\u2026ob(cursor, REPS_IN_SETS))");
                int[] secondsInSets = CursorUtils.getIntArray(cursor, ActivityColumns.SECONDS_IN_SETS);
                float[] weights = ViewUtils.toFloatArray(cursor.getBlob(cursor.getColumnIndexOrThrow(ActivityColumns.WEIGHTS_IN_SETS)));
                Intrinsics.checkNotNullExpressionValue(weights, "BitFiddling.toFloatArray\u2026cursor, WEIGHTS_IN_SETS))");
                boolean hasWeights = CursorUtils.getBoolean(cursor, app.activity.store.ActivityColumns.USES_WEIGHTS);

                // With no stored weights, a zeroed array gets one slot per set. For example, 3
                // reps entries and 0 seconds entries give three weights of 0.0. The loop writes
                // 0.0 into every slot through ClearWeightAction.
                if (weights.length == 0) {
                    int maxRepetitionsCount = Math.max(repsInSets.length, secondsInSets.length);
                    weights = new float[maxRepetitionsCount];
                    ClearWeightAction clearWeightAction = new ClearWeightAction(weights);

                    for (int i3 = 0; i3 < maxRepetitionsCount; i3++) {
                        clearWeightAction.invoke(i3);
                    }
                }

                Intrinsics.checkNotNullExpressionValue(secondsInSets, "secondsInSets");
                typeData = new ActivityRecord.SetsTypeData(setType, repsInSets, secondsInSets, weights, hasWeights);
                break;

            case 0:
                // Create duration-based activity type data
                Duration duration = new Duration(cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.DURATION)), TimeUnit.SECONDS);
                Speed speed = new Speed(cursor.getFloat(cursor.getColumnIndexOrThrow(ActivityColumns.SPEED)), velocityUnit);
                Distance distance = new Distance(cursor.getFloat(cursor.getColumnIndexOrThrow(ActivityColumns.DISTANCE)), distanceUnit);
                boolean hasDistance = CursorUtils.getBoolean(cursor, app.activity.store.ActivityColumns.HAS_DISTANCE);
                int repCount = cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.REP_COUNT));
                DurationFormatter durationFormatter = this.durationFormatter;
                if (durationFormatter != null) {
                    // Formats the same seconds-based duration in TECHNICAL style and stores the
                    // text with the record.
                    String durationText = durationFormatter.format(duration, DurationFormatter.FormatStyle.TECHNICAL, java.util.concurrent.TimeUnit.SECONDS);
                    typeData = new ActivityRecord.DurationTypeData(duration, durationText, distance, hasDistance, speed, repCount);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("durationFormatter");
                    throw null;
                }
                break;

            default:
                // Any ordinal other than 0 or 1 aborts mapping of the row.
                throw new NoWhenBranchMatchedException();
        }
        // Converts the raw millisecond value into a Timestamp only after the type data is built.
        return new ActivityRecord(recordId, Timestamp.Companion.ofMillis(timestamp), label, typeData);
    }
}
