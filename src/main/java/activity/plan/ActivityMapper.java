/*
 * Converts workout activities between three forms: API JSON models, rows of the local activity
 * table read through a Cursor, and the ContentValues and request bodies written back out. mapJson
 * and mapCursor both rebuild the set list from parallel per-set arrays of amounts, weights and
 * rest times, padding a missing weight with 0 and a missing rest with 30, while toContentValues
 * flattens the sets back into those arrays. The three public unit fields are state shared by both
 * mappers and must be set before mapping. mapList applies mapJson to each model in order.
 */
package activity.plan;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import app.account.data.CursorUtils;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;
import app.core.view.ViewUtils;
import app.units.Distance;
import app.units.DistanceUnit;
import app.units.Speed;
import app.units.SpeedUnit;
import app.units.Timestamp;
import app.units.Weight;
import app.units.WeightUnit;
import app.units2.Duration;

import activity.db.ActivityColumns;
import activity.weight.ExerciseUnit;
import activity.weight.WeightedActivity;

import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class ActivityMapper extends MapperBase implements MapperBase.CursorMapper<Activity>, MapperBase.ListMapper<ActivityJsonModel, Activity> {

    /**
     * Units attached to every Speed, Distance and Weight that mapJson and mapCursor build.
     * toContentValues stores only the numbers and never the unit, so a stored value is read back
     * in whatever unit these fields hold at read time.
     */
    public SpeedUnit velocityUnit;
    public DistanceUnit distanceUnit;
    public WeightUnit weightUnit;

    @Override
    public Activity mapJson(ActivityJsonModel jsonModel) {
        // Calculate the duration.
        Duration duration = new Duration(jsonModel.duration, TimeUnit.SECONDS);

        // activityLogTime is optional in the JSON and stays null when absent, while timeSynced is
        // always converted. Both arrive as epoch seconds, whereas the database columns hold
        // milliseconds.
        Timestamp activityLogTime = jsonModel.activityLogTime == null ? null : Timestamp.Companion.ofSeconds(jsonModel.activityLogTime);
        Timestamp timeSynced = Timestamp.Companion.ofSeconds(jsonModel.timeSynced);

        Speed avgVelocity = new Speed(jsonModel.avgSpeed, velocityUnit);
        Distance distance = new Distance(jsonModel.distance, distanceUnit);

        // If the activity is a strength activity, generate a list of sets from the reps and weights.
        ArrayList<WeightedActivity> sets = new ArrayList<>();
        // The boolean flag becomes set-type id 1 when true and 0 when false. Sets are built only
        // for REPS or SECONDS, so any other resolved type leaves the list empty.
        ExerciseUnit setType = ExerciseUnit.Companion.fromId(jsonModel.setTypeFlag ? 1 : 0);
        if (setType == ExerciseUnit.REPS) {
            // Logged duration replaces the plain duration only when this list has entries and
            // loggedDuration is positive. For example, duration 600 with loggedDuration 0 keeps
            // 600 s.
            if (jsonModel.repsInSets != null && !jsonModel.repsInSets.isEmpty()) {
                // If duration has been logged for this strength activity, use it.
                if (jsonModel.loggedDuration > 0) {
                    duration = new Duration(jsonModel.loggedDuration, TimeUnit.SECONDS);
                }

                int repsSize = jsonModel.repsInSets.size();
                // The reps list drives the loop, and the weight and rest lists may be shorter or
                // null. Example: reps [10, 8, 6], weights [20, 22] and rests null give weights 20,
                // 22, 0 and a rest of 30 for every set.
                for (int i = 0; i < repsSize; i++) {
                    int reps = jsonModel.repsInSets.get(i);

                    float weightValue = 0;
                    if (jsonModel.weightsInSets != null && i < jsonModel.weightsInSets.size()) {
                        weightValue = jsonModel.weightsInSets.get(i);
                    }
                    Weight weight = new Weight(weightValue, weightUnit);

                    // 30 is the rest used when a set has no rest entry, the same default mapCursor
                    // uses.
                    int rest = 30;
                    if (jsonModel.restTimesInSets != null && i < jsonModel.restTimesInSets.size()) {
                        rest = jsonModel.restTimesInSets.get(i);
                    }

                    sets.add(new WeightedActivity(reps, weight, ExerciseUnit.REPS, rest));
                }
            }
        } else if (setType == ExerciseUnit.SECONDS) {
            if (jsonModel.secondsInSets != null && !jsonModel.secondsInSets.isEmpty()) {
                // If duration has been logged for this strength activity, use it.
                if (jsonModel.loggedDuration > 0) {
                    duration = new Duration(jsonModel.loggedDuration, TimeUnit.SECONDS);
                }

                // Same padding as the REPS branch, but each entry is a number of seconds and each
                // set is tagged SECONDS.
                int repsSize = jsonModel.secondsInSets.size();
                for (int i = 0; i < repsSize; i++) {
                    int reps = jsonModel.secondsInSets.get(i);

                    float weightValue = 0;
                    if (jsonModel.weightsInSets != null && i < jsonModel.weightsInSets.size()) {
                        weightValue = jsonModel.weightsInSets.get(i);
                    }
                    Weight weight = new Weight(weightValue, weightUnit);

                    int rest = 30;
                    if (jsonModel.restTimesInSets != null && i < jsonModel.restTimesInSets.size()) {
                        rest = jsonModel.restTimesInSets.get(i);
                    }

                    sets.add(new WeightedActivity(reps, weight, ExerciseUnit.SECONDS, rest));
                }
            }
        }

        // The same lookup is applied to the EXTERNAL_ORIGIN column in mapCursor, and
        // toContentValues writes getTechnicalName back, so the origin name travels through storage
        // unchanged.
        HealthSource healthSource = HealthSource.Companion.fromTechnicalName(jsonModel.externalOrigin);

        // Order is clamped to at least 1: 0 or -3 become 1, and 4 stays 4. mapCursor does not
        // apply this clamp.
        int order = jsonModel.order <= 1 ? 1 : jsonModel.order;

        // An empty note is normalised to null, so readers of the Activity only need a null check.
        String notes = (jsonModel.notes == null || jsonModel.notes.length() == 0) ? null : jsonModel.notes;
        // Fields with no JSON source are null here: the local id, both local ids beside bribeRioId
        // and elraLorId, the client id and the original instance id. Dirty is false. done and
        // deleted count as true only for the exact value 1, so 2 gives false.
        return new Activity(
                null, jsonModel.remoteId, jsonModel.activityDefinitionId, jsonModel.userId, jsonModel.restBetweenActivities, jsonModel.restBetweenSets,
                duration, jsonModel.done == 1, jsonModel.kcal, avgVelocity, distance, null,
                jsonModel.bribeRioId, null, jsonModel.elraLorId, jsonModel.planDayIndex, order,
                activityLogTime, timeSynced, sets, setType, notes, jsonModel.personalNote,
                jsonModel.externalActivityType, healthSource, jsonModel.isLinkedToNextInOrder, null, jsonModel.externalActivityId,
                null, false, jsonModel.deleted == 1);
    }

    @Override
    public Activity mapCursor(Cursor cursor) {
        // read duration
        Duration duration = new Duration(cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.DURATION)), TimeUnit.SECONDS);
        // Every column is required: getColumnIndexOrThrow throws IllegalArgumentException if the
        // cursor's projection lacks any of them.
        float avg_speed = cursor.getFloat(cursor.getColumnIndexOrThrow(ActivityColumns.AVG_SPEED));
        Speed avgVelocity = new Speed(avg_speed, velocityUnit);
        float distanceValue = cursor.getFloat(cursor.getColumnIndexOrThrow(ActivityColumns.DISTANCE));
        Distance distance = new Distance(distanceValue, distanceUnit);

        // read the sets, if applicable
        ArrayList<WeightedActivity> sets = new ArrayList<>();
        // Weights and rest times are read for every row regardless of type but are used only in
        // the REPS and SECONDS branches.
        ExerciseUnit setType = ExerciseUnit.Companion.fromId(cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.SET_EXERCISE_TYPE)));
        // Weights are decoded from a blob, and rests come through CursorUtils.getIntArray from the
        // column that toContentValues fills with a comma-joined string.
        float[] weightsInSets = ViewUtils.toFloatArray(cursor.getBlob(cursor.getColumnIndexOrThrow(ActivityColumns.WEIGHTS_IN_SETS)));
        int[] restTimesInSets = CursorUtils.getIntArray(cursor, ActivityColumns.REST_TIMES_IN_SETS);
        if (setType == ExerciseUnit.REPS) {
            // Reps are decoded from a blob via ViewUtils.toIntArray, whereas the SECONDS branch
            // reads its column through CursorUtils.getIntArray.
            int[] repsInSets = ViewUtils.toIntArray(cursor.getBlob(cursor.getColumnIndexOrThrow(ActivityColumns.REPS_IN_SETS)));
            if (repsInSets.length != 0) {
                for (int i = 0; i < repsInSets.length; i++) {
                    int reps = repsInSets[i];
                    // Shorter weight or rest arrays are padded exactly as in mapJson, with weight
                    // 0 and rest 30 for indexes past their end.
                    float weightScalar = i < weightsInSets.length ? weightsInSets[i] : 0;
                    Weight weight = new Weight(weightScalar, weightUnit);
                    int rest = i < restTimesInSets.length ? restTimesInSets[i] : 30;
                    sets.add(new WeightedActivity(reps, weight, ExerciseUnit.REPS, rest));
                }
            } else {
                // An empty stored REPS list still yields one placeholder set (1 rep, 0 kg, 30 s
                // rest), so cursor-loaded strength activities always have at least one set.
                // mapJson does not do this and can return an empty list.
                sets.add(new WeightedActivity(1, new Weight(0, WeightUnit.KG), ExerciseUnit.REPS, 30));
            }
        } else if (setType == ExerciseUnit.SECONDS) {
            int[] cursorSecondsInSets = CursorUtils.getIntArray(cursor, ActivityColumns.SECONDS_IN_SETS);
            if (cursorSecondsInSets.length != 0) {
                for (int i = 0; i < cursorSecondsInSets.length; i++) {
                    int seconds = cursorSecondsInSets[i];
                    float weightScalar = i < weightsInSets.length ? weightsInSets[i] : 0;
                    Weight weight = new Weight(weightScalar, weightUnit);
                    int rest = i < restTimesInSets.length ? restTimesInSets[i] : 30;
                    sets.add(new WeightedActivity(seconds, weight, ExerciseUnit.SECONDS, rest));
                }
            } else {
                // Same placeholder as the REPS branch: one set of 1 second, 0 kg and 30 s rest.
                sets.add(new WeightedActivity(1, new Weight(0, WeightUnit.KG), ExerciseUnit.SECONDS, 30));
            }
        }
        Timestamp activityLogTime;
        long timestampMillis = cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.ACTIVITY_LOG_TIME));
        // Zero or a negative value means no log time and gives null. For example, 0 gives null,
        // and 5000 gives the instant 5000 ms after the epoch.
        if (timestampMillis > 0) {
            activityLogTime = Timestamp.Companion.ofMillis(timestampMillis);
        } else {
            activityLogTime = null;
        }

        // Unlike the log time, TIME_SYNCED is always wrapped, so 0 becomes a Timestamp at
        // millisecond 0 rather than null.
        Timestamp timeSynced = Timestamp.Companion.ofMillis(cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.TIME_SYNCED)));

        String healthSourceName = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.EXTERNAL_ORIGIN));
        HealthSource externalOrigin = HealthSource.Companion.fromTechnicalName(healthSourceName);

        // Order is taken as stored, without the clamp to 1 that mapJson applies. Columns that may
        // hold NULL are read through CursorUtils helpers instead of the plain getters.
        return new Activity(
                cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.LOCAL_ID)),
                CursorUtils.getNullableLong(cursor, ActivityColumns.REMOTE_ID),
                cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.ACTIVITY_DEFINITION_ID)),
                CursorUtils.getNullableInt(cursor, ActivityColumns.USER_ID),
                cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.REST_BETWEEN_ACTIVITIES)),
                cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.STEPS)),
                duration,
                CursorUtils.getBoolean(cursor, ActivityColumns.DONE),
                cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.KCAL)),
                avgVelocity,
                distance,
                CursorUtils.getNullableLong(cursor, ActivityColumns.PLAN_INSTANCE_LOCAL_ID),
                CursorUtils.getNullableLong(cursor, ActivityColumns.PLAN_INSTANCE_ID),
                CursorUtils.getNullableLong(cursor, ActivityColumns.PLAN_DEFINITION_LOCAL_ID),
                CursorUtils.getNullableLong(cursor, ActivityColumns.PLAN_DEFINITION_ID),
                CursorUtils.getNullableInt(cursor, ActivityColumns.PLAN_DAY_INDEX),
                cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.ORDER)),
                activityLogTime,
                timeSynced,
                sets,
                setType,
                cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.NOTES)),
                cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.PERSONAL_NOTE)),
                cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.EXTERNAL_ACTIVITY_TYPE)),
                externalOrigin,
                CursorUtils.getBoolean(cursor, ActivityColumns.IS_LINKED_TO_NEXT_IN_ORDER),
                cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.CLIENT_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.EXTERNAL_ACTIVITY_ID)),
                CursorUtils.getNullableLong(cursor, ActivityColumns.ORIGINAL_ACTIVITY_INSTANCE_ID),
                CursorUtils.getBoolean(cursor, ActivityColumns.DIRTY),
                CursorUtils.getBoolean(cursor, ActivityColumns.DELETED)
        );
    }

    @Override
    public List<Activity> mapList(List<ActivityJsonModel> jsonModels) {
        // The list is created from the input by CommonUtilsKt.createEmptyArrayList and then filled
        // in input order, one Activity per model.
        List<Activity> activities = CommonUtilsKt.createEmptyArrayList(jsonModels, "jsonModels");

        int size = jsonModels.size();
        for (int i = 0; i < size; i++) {
            activities.add(mapJson(jsonModels.get(i)));
        }

        return activities;
    }

    /** Builds the request body the API takes for one activity instance. */
    public activity.request.body.ActivityJsonBody toJsonBody(Activity activity) {
        // Values pass straight from the Activity, and the mapper's unit fields play no part in
        // building the body.
        return new activity.request.body.ActivityJsonBody(
                activity.definitionRemoteId,
                activity.remoteId,
                activity.userId,
                activity.elraLorRemoteId,
                activity.bribeRioRemoteId,
                activity.planDayIndex,
                activity.order,
                activity.plannedFor,
                activity.modified,
                activity.isDone,
                activity.kcal,
                activity.duration,
                activity.distance,
                activity.speed,
                activity.setType,
                activity.sets,
                activity.steps,
                activity.restPeriodAfterExercise,
                activity.externalActivityId,
                activity.externalOrigin,
                activity.clientId,
                activity.linkedToNextInOrder,
                activity.workoutNote,
                activity.personalNote,
                activity.originalActivityInstanceId);
    }

    public ContentValues toContentValues(Activity activity) {
        ContentValues values = new ContentValues();
        // plannedFor goes to ACTIVITY_LOG_TIME in milliseconds, and a null plannedFor puts NULL in
        // that column. mapCursor turns a stored value of 0 or less back into null.
        Timestamp timestamp = activity.plannedFor;
        Long activityLogTimeMillis = timestamp == null ? null : Long.valueOf(timestamp.getMillis());

        ArrayList<Integer> reps = new ArrayList<>();
        ArrayList<Float> weights = new ArrayList<>();
        ArrayList<Integer> rests = new ArrayList<>();
        // Each set is split into three parallel lists by index, so the amount, weight and rest of
        // set i all land at index i of their columns.
        for (WeightedActivity set : activity.sets) {
            reps.add(set.amount);
            weights.add(set.weight.getValue());
            rests.add(set.minutes);
        }

        values.put(ActivityColumns.REMOTE_ID, activity.remoteId);
        values.put(ActivityColumns.ACTIVITY_DEFINITION_ID, activity.definitionRemoteId);
        values.put(ActivityColumns.USER_ID, activity.userId);
        values.put(ActivityColumns.PLAN_DEFINITION_LOCAL_ID, activity.elraLorLocalId);
        values.put(ActivityColumns.PLAN_DEFINITION_ID, activity.elraLorRemoteId);
        values.put(ActivityColumns.PLAN_INSTANCE_LOCAL_ID, activity.bribeRioLocalId);
        values.put(ActivityColumns.PLAN_INSTANCE_ID, activity.bribeRioRemoteId);
        values.put(ActivityColumns.PLAN_DAY_INDEX, activity.planDayIndex);
        values.put(ActivityColumns.ORDER, activity.order);
        values.put(ActivityColumns.DONE, activity.isDone ? 1 : 0);
        values.put(ActivityColumns.DIRTY, activity.dirty ? 1 : 0);
        // modified, duration, distance and speed must be non-null, because their values are read
        // directly here and below.
        values.put(ActivityColumns.TIME_SYNCED, activity.modified.getMillis());
        values.put(ActivityColumns.ACTIVITY_LOG_TIME, activityLogTimeMillis);
        values.put(ActivityColumns.STEPS, activity.steps);
        values.put(ActivityColumns.DURATION, activity.duration.totalSeconds());
        values.put(ActivityColumns.DISTANCE, activity.distance.value);
        values.put(ActivityColumns.AVG_SPEED, activity.speed.value);
        values.put(ActivityColumns.KCAL, activity.kcal);
        values.put(ActivityColumns.NOTES, activity.workoutNote);
        values.put(ActivityColumns.PERSONAL_NOTE, activity.personalNote);
        values.put(ActivityColumns.EXTERNAL_ACTIVITY_ID, activity.eventId);
        values.put(ActivityColumns.REST_BETWEEN_ACTIVITIES, activity.restPeriodAfterExercise);
        values.put(ActivityColumns.IS_LINKED_TO_NEXT_IN_ORDER, activity.linkedToNextInOrder ? 1 : 0);
        values.put(ActivityColumns.EXTERNAL_ACTIVITY_TYPE, activity.externalActivityId);
        values.put(ActivityColumns.ORIGINAL_ACTIVITY_INSTANCE_ID, activity.originalActivityInstanceId);
        // A null origin leaves the key out, so an update with these values keeps the stored origin
        // and an insert gets the column default.
        if (activity.externalOrigin != null) {
            values.put(ActivityColumns.EXTERNAL_ORIGIN, activity.externalOrigin.getTechnicalName());
        }
        // A null or empty client id is replaced by a fresh random UUID for this row only. The
        // Activity is not changed, so two calls on the same activity without a client id produce
        // two different ids.
        var clientId = TextUtils.isEmpty(activity.clientId) ? UUID.randomUUID().toString() : activity.clientId;
        values.put(ActivityColumns.CLIENT_ID, clientId);
        values.put(ActivityColumns.DIRTY, activity.dirty ? 1 : 0);
        values.put(ActivityColumns.DELETED, activity.deleted ? 1 : 0);

        var type = activity.setType;

        // Only REPS and SECONDS write the amount columns, and the unused one is set to an encoded
        // empty list so that a type change leaves no old amounts behind. Any other type writes
        // neither column.
        values.put(ActivityColumns.SET_EXERCISE_TYPE, type.getId());

        if (type == ExerciseUnit.REPS) {
            values.put(ActivityColumns.REPS_IN_SETS, ViewUtils.intListToBytes(reps));
            values.put(ActivityColumns.SECONDS_IN_SETS, ViewUtils.intListToBytes(new ArrayList<>()));
        } else if (type == ExerciseUnit.SECONDS) {
            values.put(ActivityColumns.REPS_IN_SETS, ViewUtils.intListToBytes(new ArrayList<>()));
            values.put(ActivityColumns.SECONDS_IN_SETS, ViewUtils.intListToBytes(reps));
        }

        // Weights are stored as the raw int bits of their float values.
        String weightsColumn = ActivityColumns.WEIGHTS_IN_SETS;
        // Weights are first unboxed into a float array, then each value becomes its bit pattern
        // via Float.floatToIntBits. This keeps fractional weights exact: 22.5 is not cut to 22 as
        // a plain int cast would do.
        int size = weights.size();
        float[] weightValues = new float[size];
        for (int i = 0; i < weights.size(); i++) {
            weightValues[i] = weights.get(i);
        }
        int[] weightBits = new int[size];
        for (int i = 0; i < size; i++) {
            weightBits[i] = Float.floatToIntBits(weightValues[i]);
        }
        values.put(weightsColumn, ViewUtils.intArrayToBytes(weightBits));
        // Rest times are stored as a comma-joined string: rests 60 and 90 become "60,90", and an
        // empty set list gives an empty string.
        values.put(ActivityColumns.REST_TIMES_IN_SETS, TextUtils.join(",", rests));

        return values;
    }
}
