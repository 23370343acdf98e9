/*
 * Holds the editable values of one activity together with a summary of its definition and the
 * settings of the editing flow, and can be passed around as Serializable. The companion's create
 * builds it from an activity and a DefinitionInfo, and on the way may switch the shared FlowConfig
 * to read-only with a matching message. DefinitionInfo.fromDefinition builds that summary from a
 * full definition. The flags and checks below then read the definition summary and the set type.
 */
package activity.editable

import activity.definition.ActivityDefinition
import activity.plan.Activity as Activity2
import activity.plan.HealthSource
import activity.weight.ExerciseUnit
import activity.weight.WeightedActivity
import app.training.level.TrainingLevel
import app.units.Distance
import app.units.Energy
import app.units.EnergyUnit
import app.units.Speed
import app.units.Timestamp
import app.units2.Duration
import velrato.android.virtuagym.pro.pft.R
import velrato.android.activity_core.domain.model.activitydefinition.Type
import java.io.Serializable

data class ActivityEditableData(
        val activity: ActivityInfo2,
        val definition: DefinitionInfo,
        val flowConfig: FlowConfig,

        val sets: List<WeightedActivity>,
        var setType: ExerciseUnit,
        var duration: Duration,
        var restPeriodAfterExercise: Int?,
        var distance: Distance,
        var speed: Speed,
        var kcal: Energy?,
        var workoutNote: String?,
        var personalNote: String?,
        var isDone: Boolean
) : Serializable {

    /**
     * Evaluated once at construction; both inputs are vals, so it cannot change afterwards.
     */
    val isReadOnly = flowConfig.isEditable && definition.usesWeights

    fun allSetsEmpty(): Boolean {
        // Activities without weights never count as empty, even with no sets; for weighted ones an
        // empty list returns true, since all() holds when there are no elements.
        if (!definition.usesWeights) return false

        // Only an exact weight of 0f counts as empty; no other field of a set is checked.
        return sets.all { (it.weight.value == 0f) }
    }

    fun isTimeBased(): Boolean = setType == ExerciseUnit.SECONDS

    data class ActivityInfo2(
            val activityLocalId: Long?,
            val externalOrigin: HealthSource?,
            val externalActivityId: String?,
            val plannedFor: Timestamp?): Serializable {
        override fun toString(): String {
            return "ActivityInfo(activityLocalId=$activityLocalId, externalOrigin=$externalOrigin, externalActivityId=$externalActivityId, plannedFor=$plannedFor)"
        }
    }

    data class DefinitionInfo(
            val remoteId: Long,
            val name: String,
            val type: Type,
            val difficulty: TrainingLevel,
            val isProOnly: Boolean,
            val usesWeights: Boolean,
            val hasDistance: Boolean,
            val selectedAvatarThumb: String?,
            val readOnly: Boolean,
            val met: Float,
            val clubId: Long
    ) : Serializable {

        /**
         * Computed on first access and then cached; isCardio and isStrength expose them read-only.
         */
        private val cardio by lazy { type == Type.CARDIO }
        private val strength by lazy { type == Type.STRENGTH }

        val isCardio: Boolean
            get() = cardio

        val isStrength: Boolean
            get() = strength


        companion object {
            /**
             * A definition without a club id gets 0 here, so clubId in the summary is never null.
             */
            fun fromDefinition(definition: ActivityDefinition): DefinitionInfo =
                    DefinitionInfo(
                            definition.remoteId,
                            definition.name,
                            definition.type,
                            definition.difficulty,
                            definition.isProOnly,
                            definition.usesWeights,
                            definition.hasDistance,
                            definition.thumbId,
                            definition.readOnly,
                            definition.met,
                            definition.clubId ?: 0)
        }
    }

    companion object {

        fun create(flowConfig: FlowConfig, activity: Activity2, definitionInfo: DefinitionInfo): ActivityEditableData {

            // This changes the FlowConfig passed in, which the returned object also holds, so
            // anyone sharing it sees the new read-only state; a flow that is already read-only
            // keeps its own message.
            if (!flowConfig.readOnly) {
                if (definitionInfo.readOnly) {
                    flowConfig.readOnly = true
                    flowConfig.readOnlyMessage = R.string.activity_read_only_message_definition
                }

                // Checked after the definition's flag, so when both apply the external-source
                // message is the one kept.
                if (activity.externalOrigin != null) {
                    flowConfig.readOnly = true
                    flowConfig.readOnlyMessage = R.string.activity_read_only_message_external_source
                }

            }

            val activityInfo = ActivityInfo2(
                    activity.localId,
                    activity.externalOrigin,
                    activity.externalActivityId,
                    activity.plannedFor
            )

            // kcal is always wrapped in an Energy in kilocalories here, so it is non-null when
            // built by create; the other values are taken straight from the activity.
            return ActivityEditableData(
                    activityInfo,
                    definitionInfo,
                    flowConfig,

                    activity.sets,
                    activity.setType,
                    activity.duration,
                    activity.restPeriodAfterExercise,
                    activity.distance,
                    activity.speed,
                    Energy(activity.kcal, EnergyUnit.KCAL),
                    activity.workoutNote,
                    activity.personalNote,
                    activity.isDone
            )
        }

    }
}
