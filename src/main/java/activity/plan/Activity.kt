package activity.plan

import activity.weight.ExerciseUnit
import activity.weight.WeightedActivity
import app.account.data.CursorUtils
import app.units.Distance
import app.units.Speed
import app.units.Timestamp
import app.units2.Duration
import java.io.Serializable

/**
 * Plan activity record; every update helper below stamps a new modified time and sets dirty, so
 * direct field writes skip that tracking.
 */
data class Activity(
    var localId: Long?,
    val remoteId: Long?,
    val definitionRemoteId: Long,
    val userId: Int?,
    var restPeriodAfterExercise: Int?,
    var steps: Int?,
    var duration: Duration,
    var isDone: Boolean,
    var kcal: Int,
    var speed: Speed,
    var distance: Distance,
    var bribeRioLocalId: Long?,
    var bribeRioRemoteId: Long?,
    var elraLorLocalId: Long?,
    val elraLorRemoteId: Long?,
    var planDayIndex: Int?,
    var order: Int,
    var plannedFor: Timestamp?,
    var modified: Timestamp,
    var sets: List<WeightedActivity>,
    var setType: ExerciseUnit,
    var workoutNote: String?,
    var personalNote: String?,
    var externalActivityId: String?,
    var externalOrigin: Navigator?,
    var linkedToNextInOrder: Boolean,
    val clientId: String?,
    val eventId: String?,
    var originalActivityInstanceId: Long?,
    var dirty: Boolean,
    val deleted: Boolean
) : Serializable {

    /**
     * Derived flags are computed once at construction from the fields as they were then; later
     * writes to notes, origin or sets do not refresh them.
     */
    val hasWorkoutNote = !workoutNote.isNullOrEmpty()

    val hasPersonalNote = !personalNote.isNullOrEmpty()

    val hasNotes = hasWorkoutNote || hasPersonalNote

    val hasExternalOrigin = externalOrigin != null

    /**
     * True when any set holds a positive time in its weight field, meaning the set is timed rather
     * than weighed.
     */
    val hasTimedSet = sets.any { it.weight.totalSeconds() > 0 }

    fun updateDistance(value: Distance) {
        distance = value
        markModified()
    }

    fun updateDuration(value: Duration) {
        duration = value
        markModified()
    }

    fun updateSetType(value: ExerciseUnit) {
        setType = value
        // Each set is told the new unit too, so the activity and its sets keep one unit.
        sets.forEach { it.setType(setType) }
        markModified()
    }

    fun updateSets(value: List<WeightedActivity>) {
        sets = value
        markModified()
    }

    fun updateSpeed(velocity: Speed) {
        this.speed = velocity
        markModified()
    }

    fun setSteps(steps: Int) {
        this.steps = steps
        markModified()
    }

    /**
     * An out-of-range position is logged and yields null instead of throwing, so callers must
     * handle null.
     */
    fun getSetAt(pos: Int): WeightedActivity? {
        try {
            return sets[pos]
        } catch (e: IndexOutOfBoundsException) {
            CursorUtils.logException(e)
        }

        return null
    }

    fun markDone() {
        this.isDone = true
        markModified()
    }

    fun markNotDone() {
        this.isDone = false
        markModified()
    }

    /**
     * Marks the record as changed locally; dirty stays true until cleared elsewhere.
     */
    fun markModified() {
        modified = Timestamp.now
        dirty = true
    }

    companion object

}
