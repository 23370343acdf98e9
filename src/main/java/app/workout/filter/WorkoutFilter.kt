package app.workout.filter

import app.goal.Goal
import app.plan.db.PlanQuery
import app.training.level.TrainingLevel
import app.filter.equipment2.FilterEquipmentItem
import java.io.Serializable

data class WorkoutFilter (
    var searchQuery: String? = "",
    var showOnlyCreatedByMe: Boolean = false,
    var difficulties: List<TrainingLevel> = emptyList(),
    var goals: List<Goal> = emptyList(),
    var includeEquipment: List<FilterEquipmentItem> = emptyList(),
    var duration: PlanQuery.PlanFilterState? = null
) : Serializable {
    /**
     * A null or empty search query and a null duration both count as unset; any other set
     * criterion makes this return true.
     */
    fun isEmpty() = !searchQuery.isNullOrEmpty()
        || goals.isNotEmpty()
        || difficulties.isNotEmpty()
        || includeEquipment.isNotEmpty()
        || showOnlyCreatedByMe
        || duration != null
}
