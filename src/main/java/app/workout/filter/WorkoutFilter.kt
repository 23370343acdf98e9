/*
 * Holds the criteria of a workout search as a mutable, serializable data class. A mask-based
 * constructor serves callers that pass every argument, and isEmpty reports on those criteria.
 */
package app.workout.filter

import app.goal.Goal
import app.plan.db.PlanQuery
import app.training.level.TrainingLevel
import app.filter.equipment2.FilterEquipmentItem
import java.io.Serializable

/**
 * In the mask constructor, bit 1 blanks searchQuery, 2 clears showOnlyCreatedByMe, 4, 8 and 16
 * empty the three lists, and 32 nulls duration. For example, mask 5 resets the query and
 * difficulties and keeps the rest as given. A null list whose bit is clear throws on its !!
 * assertion.
 */
data class WorkoutFilter (
    var searchQuery: String? = "",
    var showOnlyCreatedByMe: Boolean = false,
    var difficulties: List<TrainingLevel> = emptyList(),
    var goals: List<Goal> = emptyList(),
    var includeEquipment: List<FilterEquipmentItem> = emptyList(),
    var duration: PlanQuery.PlanFilterState? = null
) : Serializable {
    /** The Java callers' default-argument form: each set bit of mask takes that parameter's default. */
    constructor(searchQuery: String?, showOnlyCreatedByMe: Boolean, difficulties: List<TrainingLevel>?, goals: List<Goal>?,
                includeEquipment: List<FilterEquipmentItem>?, duration: PlanQuery.PlanFilterState?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) "" else searchQuery, mask and 2 == 0 && showOnlyCreatedByMe,
        if (mask and 4 != 0) emptyList() else difficulties!!, if (mask and 8 != 0) emptyList() else goals!!,
        if (mask and 16 != 0) emptyList() else includeEquipment!!, if (mask and 32 != 0) null else duration)

    /**
     * Returns true as soon as any criterion is set, such as a non-empty query or a non-null
     * duration. It returns false only when all are at their empty defaults, with a null query
     * counted as blank.
     */
    fun isEmpty() = !searchQuery.isNullOrEmpty()
        || goals.isNotEmpty()
        || difficulties.isNotEmpty()
        || includeEquipment.isNotEmpty()
        || showOnlyCreatedByMe
        || duration != null
}
