package app.activity.plan.list

import app.activity.visibility.ElraLor
import app.core.list.ListItem
import app.goal.Goal
import app.training.level.TrainingLevel
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView

/**
 * A list item that contains workout detail to be shown on top of a pre-defined workout.
 */
class WorkoutDetailHeaderItem(
    @JvmField val elraLor: ElraLor,
    val equipment: String,
    @JvmField val muscleGroupItems: List<MuscleGroupsView.MuscleGroupItem>,
    duration: String,
    @JvmField val count: Int
) : ListItem {

    /**
     * View type 3 routes this header to its own delegate; every instance shares item id 0, so
     * equality below decides identity.
     */
    override fun getViewType(): Int = 3
    val name: String? = elraLor.description
    @JvmField val unit: TrainingLevel? = elraLor.difficulty
    val detail: Goal? = elraLor.goal
    val localId: Long = elraLor.localId
    override fun getItemId(): Long = 0L

    override fun equals(other: Any?): Boolean {
        // Equality compares only remote ids; a non-header argument returns false.
        return other is WorkoutDetailHeaderItem && other.elraLor.remoteId == elraLor.remoteId
    }
}
