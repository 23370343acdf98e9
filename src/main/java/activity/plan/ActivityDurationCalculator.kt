/*
 * Estimates how long an activity takes, in seconds, from either a saved Activity or editable data.
 * Both entry points pull the same fields and delegate to estimateDuration. Cardio uses the stored
 * duration, while other types derive time from the sets' amounts. The includeRest flag adds rest
 * time on top in both branches.
 */
package activity.plan

import activity.editable.ActivityEditableData
import activity.weight.ExerciseUnit
import activity.weight.WeightedActivity
import app.units2.Duration
import velrato.android.activity_core.domain.model.activitydefinition.Type
import java.util.concurrent.TimeUnit

class ActivityDurationCalculator {

    fun calculateDuration(activity: Activity, type: Type, includeRest: Boolean): Duration {
        return estimateDuration(activity.duration, type, activity.restPeriodAfterExercise, activity.setType, activity.sets, includeRest)
    }

    fun calculateEditableDuration(activtyEditableData: ActivityEditableData, includeRest: Boolean): Duration {
        return estimateDuration(activtyEditableData.duration, activtyEditableData.definition.type, activtyEditableData.restPeriodAfterExercise, activtyEditableData.setType, activtyEditableData.sets, includeRest)
    }

    /**
     * Cardio rest comes from restPeriodAfterExercise. Other types ignore that field and use the
     * sets' minutes instead.
     */
    fun estimateDuration(duration: Duration, type: Type, restPeriodAfterExercise: Int?, setType: ExerciseUnit, sets: List<WeightedActivity>, includeRest: Boolean): Duration {
        var seconds: Int
        if (type == Type.CARDIO) {
            seconds = duration.totalSeconds()
            if (includeRest) {
                // A null, zero or negative rest period falls back to 30 seconds; for example, a
                // 600-second run with no rest gives 630.
                if (restPeriodAfterExercise != null && restPeriodAfterExercise > 0) {
                    seconds += restPeriodAfterExercise
                } else {
                    // default rest of 30 seconds
                    seconds += 30
                }
            }
        } else {
            val repsDuration:Int
            // For example, three REPS sets of 10 give 30 × 4 = 120 seconds. With any other unit,
            // each amount counts directly as seconds. An empty list gives 0.
            if (setType === ExerciseUnit.REPS) {
                // four seconds per rep
                repsDuration = sets.sumOf { it.amount } * 4
            } else {
                repsDuration = sets.sumOf { it.amount }
            }

            seconds = if (includeRest) {
                // Sums each set's minutes field and adds it to the rep time as it stands.
                val restDuration = sets.sumOf { it.minutes }
                repsDuration + restDuration
            } else {
                repsDuration
            }
        }
        return Duration(seconds.toLong(), TimeUnit.SECONDS)
    }
    companion object {}
}
