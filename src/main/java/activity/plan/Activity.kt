/*
 * Holds one planned or logged exercise entry with its measurements, sets, notes and sync
 * identifiers, and records local edits. Each update method writes one field and then calls
 * markModified, which stamps the time and sets the dirty flag. Code that needs a change to be
 * noticed should use these methods rather than assign the public fields directly. The note, origin
 * and set flags are derived once, when the object is built. The class is Serializable, so a whole
 * entry with its sets can be passed as one object.
 */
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
 * Equality, hashCode and copy cover only these constructor fields. Because copy calls the
 * constructor, it recomputes the derived flags below.
 */
data class Activity(
    @JvmField var localId: Long?,
    @JvmField val remoteId: Long?,
    @JvmField val definitionRemoteId: Long,
    @JvmField val userId: Int?,
    @JvmField var restPeriodAfterExercise: Int?,
    @JvmField var steps: Int?,
    @JvmField var duration: Duration,
    @JvmField var isDone: Boolean,
    @JvmField var kcal: Int,
    @JvmField var speed: Speed,
    @JvmField var distance: Distance,
    @JvmField var bribeRioLocalId: Long?,
    @JvmField var bribeRioRemoteId: Long?,
    @JvmField var elraLorLocalId: Long?,
    @JvmField val elraLorRemoteId: Long?,
    @JvmField var planDayIndex: Int?,
    @JvmField var order: Int,
    @JvmField var plannedFor: Timestamp?,
    @JvmField var modified: Timestamp,
    @JvmField var sets: List<WeightedActivity>,
    @JvmField var setType: ExerciseUnit,
    @JvmField var workoutNote: String?,
    @JvmField var personalNote: String?,
    @JvmField var externalActivityId: String?,
    @JvmField var externalOrigin: HealthSource?,
    @JvmField var linkedToNextInOrder: Boolean,
    @JvmField val clientId: String?,
    @JvmField val eventId: String?,
    @JvmField var originalActivityInstanceId: Long?,
    @JvmField var dirty: Boolean,
    @JvmField val deleted: Boolean
) : Serializable {

    /**
     * Null and empty notes both count as absent. Like the other flags below, this is computed once
     * at construction, so setting workoutNote later does not change it.
     */
    @JvmField
    val hasWorkoutNote = !workoutNote.isNullOrEmpty()

    @JvmField
    val hasPersonalNote = !personalNote.isNullOrEmpty()

    @JvmField
    val hasNotes = hasWorkoutNote || hasPersonalNote

    @JvmField
    val hasExternalOrigin = externalOrigin != null

    /**
     * True when at least one set has a weight value above zero; an empty list gives false.
     * updateSets does not refresh it.
     */
    @JvmField
    val hasTimedSet = sets.any { it.weight.value > 0 }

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
        // Pushes the new unit to every existing set so that each set agrees with the activity's
        // own setType.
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
     * Returns null for any index outside the list, negative ones included, after logging the
     * exception instead of letting it propagate.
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
     * Every update method ends here. The dirty flag stays true afterwards, since nothing in this
     * class clears it.
     */
    fun markModified() {
        modified = Timestamp.now()
        dirty = true
    }

    companion object

}
