/*
 * Builds the JSON body of a plan definition: the constructor puts the plan's fields, equipment
 * keys and day names, and buildActDays turns the nested list of days into an array of arrays of
 * per-activity objects. Each activity becomes an object with its definition id, edit time,
 * duration, per-set amounts and rest values, rest after the exercise, superset link and optional
 * note. A JSONException is logged rather than thrown, so a failing activity is dropped from its
 * day and a failing constructor put leaves the later keys unset.
 */
package app.plan.json;

import activity.plan.Activity;
import activity.weight.ExerciseUnit;
import activity.weight.WeightedActivity;
import app.activity.visibility.ActivityAudience;

import app.core.common.data.api.SafeJsonObject;
import app.goal.Goal;
import app.training.level.TrainingLevel;

import app.account.data.CursorUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;

public final class ElraLorJson extends SafeJsonObject {

    /**
     * A null list gives an empty array; otherwise each inner list gives one inner array, in input
     * order.
     */
    public JSONArray buildActDays(final List<? extends List<Activity>> activityDays) {

        final JSONArray actDaysJsonArray = new JSONArray();

        if (activityDays == null) {
            return actDaysJsonArray;
        }

        for (List<Activity> day : activityDays) {

            final JSONArray adayJsonArray = new JSONArray();

            for (Activity activity : day) {

                SafeJsonObject safeJsonModel = null;

                try {

                    // A fresh object per activity; it is reset to null on failure so a half-filled
                    // entry is never added.
                    safeJsonModel = new SafeJsonObject();

                    safeJsonModel.put("act_id", activity.definitionRemoteId);

                    // The edit time is sent in seconds.
                    safeJsonModel.put("timestamp_edit", activity.modified.getSeconds());
                    safeJsonModel.putIntIfPositive("duration", activity.duration.totalSeconds());


                    // One pass over the sets fills two parallel arrays, so index i of each belongs
                    // to set i; sets (amount 10, minutes 1) and (8, 2) give [10, 8] and [1, 2].
                    final JSONArray repsJsonArray = new JSONArray();
                    final JSONArray restSetsJsonArray = new JSONArray();

                    /*
                     * Sets
                     */
                    for (WeightedActivity set : activity.sets) {
                        repsJsonArray.put(set.amount);
                        restSetsJsonArray.put(set.minutes);
                    }

                    final ExerciseUnit setType = activity.setType;

                    // True only for SECONDS, matching which key the amounts go under below.
                    safeJsonModel.put("time_based", setType == ExerciseUnit.SECONDS);


                    // The same amounts array goes under "reps" for REPS or "time_reps" for
                    // SECONDS; any other set type sends neither, while "rest_sets" is always sent.
                    if (setType == ExerciseUnit.REPS) {
                        safeJsonModel.put("reps", repsJsonArray);
                    }
                    if (setType == ExerciseUnit.SECONDS) {
                        safeJsonModel.put("time_reps", repsJsonArray);
                    }

                    safeJsonModel.put("rest_sets", restSetsJsonArray);

                    /*
                     * Rest Period
                     */

                    safeJsonModel.putIntIfPositive("rest_after_exercise", activity.restPeriodAfterExercise);

                    safeJsonModel.put("superset_with_next_act", activity.linkedToNextInOrder);

                    // The note is sent only when the flag is set, whatever workoutNote holds.
                    if (activity.hasWorkoutNote) {
                        safeJsonModel.put("note", activity.workoutNote);
                    }

                } catch (JSONException e) {

                    CursorUtils.logException(e);
                    safeJsonModel = null;
                }

                if (safeJsonModel != null) {

                    adayJsonArray.put(safeJsonModel);

                }
            }
            // Each day is appended even when empty or when all its activities failed, so day
            // positions keep the input order.
            actDaysJsonArray.put(adayJsonArray);
        }
        return actDaysJsonArray;
    }

    public ElraLorJson(
            final String name,
            final Goal goal,
            final TrainingLevel difficulty,
            final ActivityAudience privacy,
            final long duration,
            final String description,
            final List<String> equipments,
            final List<List<Activity>> activityDays,
            final String thumbnailOrNull,
            final List<String> dayNames) {

        super();

        // These three are checked before any put, so a null one throws out of the constructor
        // instead of being logged.
        Intrinsics.checkNotNullParameter(goal, "goal");
        Intrinsics.checkNotNullParameter(difficulty, "difficulty");
        Intrinsics.checkNotNullParameter(privacy, "privacy");

        try {

            put("name", name);
            // Goal and difficulty are sent as their ids and privacy as its technical value, not as
            // the objects.
            put("goal", goal.getId());
            put("difficulty", difficulty.getId());
            put("privacy_setting", privacy.getTechnicalValue());
            put("duration", duration);
            put("description", description);
            put("equipment_keys", new JSONArray(equipments));
            // Any activity that fails is dropped inside buildActDays, so this put still gets an
            // array.
            put("act_days", buildActDays(activityDays));
            put("day_names", new JSONArray(dayNames));
            putStringIfNotEmpty("thumb", thumbnailOrNull);
        } catch (JSONException e) {
            CursorUtils.logException(e);
        }
    }
}
