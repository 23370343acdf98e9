/*
 * Builds the JSON body for saving one activity instance as a JSONObject filled entirely in the
 * constructor. Most nullable boxed inputs go through SafeJsonObject helpers such as putLong,
 * putInteger and putString, while primitives, flags and the note strings use put directly. The
 * sets list is flattened into three parallel arrays of amounts, weight values and minutes, and the
 * exercise unit decides whether the amounts go under reps or time_reps. Request classes then send
 * the finished object as their JSON payload.
 */
package activity.request.body;

import activity.plan.HealthSource;
import activity.weight.ExerciseUnit;
import activity.weight.WeightedActivity;

import app.account.data.CursorUtils;
import app.core.common.data.api.SafeJsonObject;
import app.units.Distance;
import app.units.Speed;
import app.units.Timestamp;
import app.units2.Duration;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * {
 *    "act_id": number,
 *    "act_inst_id": number,
 *    "user_id": number,
 *    "plan_id": number,
 *    "plan_inst_id": number,
 *    "plan_day_index": number,
 *    "order": number,
 *    "done": number,       // 1 or 0.
 *    "timestamp": string,
 *    "kcal": number,
 *    "duration": number,
 *    "distance": number,
 *    "speed": number,
 *    "time_based": bool,
 *    "reps": [number],     // time_based = false. Conflicts with time_reps.
 *    "time_reps": [number],// time_based = true. Conflicts with reps.
 *    "weights": [number],
 *    "steps": number,      // nullable
 *    "rest_after_exercise": number, // nullable
 *    "external_activity_id": string, // nullable
 *    "external_origin": string, // nullable
 *    "note": string // The general workout notes text
 *    "rest_sets": [string],
 *    "superset_with_next_act": boolean // True if this exercise is superset with the next exercise
 * }
 */

public final class ActivityJsonBody extends SafeJsonObject {

    /**
     * duration, distance, speed and sets are dereferenced without a null check, so they must not
     * be null; a NullPointerException there is not caught by the JSONException handler below.
     */
    public ActivityJsonBody(long actId, Long remoteActId, Integer userId, Long planId, Long remotePlanActId, Integer planDayIndex, int order,
                            Timestamp timestamp, Timestamp timestampEdit, boolean done, int kcal, Duration duration,
                            Distance distance, Speed speed, ExerciseUnit setType, List<WeightedActivity> sets,
                            Integer steps,
                            Integer restAfterExercise,
                            String externalActivityId,
                            HealthSource externalOrigin,
                            String clientId,
                            boolean supersetWithNextAct,
                            String workoutNote,
                            String personalNote,
                            Long originalRemoteActId) {

        super();

        try {
            this.put("act_id", actId);
            this.putLong("act_inst_id", remoteActId);
            this.putInteger("user_id", userId);
            this.putLong("plan_id", planId);
            this.putLong("plan_inst_id", remotePlanActId);

            // Unboxed only after the null check, so a missing plan day index leaves the key out
            // instead of throwing.
            if (planDayIndex != null) {
                this.put("plan_day_index", (int) planDayIndex);
            }

            this.putInteger("order", order);
            // Sent as a number, matching the schema above: true gives 1, false gives 0.
            this.put("done", (done ? 1 : 0));
            this.putTimestamp("timestamp", timestamp);
            this.putTimestamp("timestamp_edit", timestampEdit);
            this.putInteger("kcal", kcal);
            this.putInteger("duration", duration.totalSeconds());

            this.putDecimal("distance", distance.value);
            this.putDecimal("speed", speed.value);
            // true only for SECONDS; REPS and any other unit give false.
            this.put("time_based", setType == ExerciseUnit.SECONDS);
            final JSONArray repList = new JSONArray();
            final JSONArray weightList = new JSONArray();
            final JSONArray restSetList = new JSONArray();
            // The three arrays share indexes, so position i in reps or time_reps, weights and
            // rest_sets all describe set i; an empty list sends three empty arrays.
            for (final WeightedActivity weightedActivity : sets) {
                repList.put(weightedActivity.amount);
                weightList.put(weightedActivity.weight.getValue());
                restSetList.put(weightedActivity.minutes);
            }
            // Either time-based exercise or rep based.
            if (setType == ExerciseUnit.REPS) {
                this.put("reps", repList);
            } else if (setType == ExerciseUnit.SECONDS) {
                this.put("time_reps", repList);
            }
            // For a unit that is neither REPS nor SECONDS no amounts array is sent at all, while
            // weights and rest_sets still are.
            this.put("weights", weightList);
            this.put("rest_sets", restSetList);
            this.putInteger("steps", steps);
            this.putInteger("rest_after_exercise", restAfterExercise);
            this.putString("external_activity_id", externalActivityId);
            // Sent as the source's technical name; with no source the key is left out.
            if (externalOrigin != null) {
                this.putString("external_origin", externalOrigin.getTechnicalName());
            }
            this.putString("client_id", clientId);
            // org.json's put removes the key when given null, so a null note or personal note is
            // simply absent from the body.
            this.put("note", workoutNote);
            this.put("personal_note", personalNote);
            this.put("superset_with_next_act", supersetWithNextAct);
            this.putLong("original_activity_instance_id", originalRemoteActId);
        } catch (JSONException e) {
            CursorUtils.logException(e);
        }
    }
}
