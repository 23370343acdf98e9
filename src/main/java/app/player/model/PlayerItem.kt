package app.player.model

import activity.diary.day.list.ActivityListItem
import activity.editable.ActivityEditableData
import activity.plan.Activity as Activity2
import androidx.core.util.Pair
import app.dortenor.viewholder.CheckableListItem
import java.util.Objects

/**
 * List row for one activity in the player; two rows are equal when their activityId matches, and a
 * completed row can be neither edited nor checked.
 */
class PlayerItem(
    val activityId: Long,
    val sessionId: Long,
    title: String?,
    order: Int,
    label: String?,
    subtitle: String?,
    val completed: Boolean,
    val position: Int?,
    val isNew: Boolean,
    var changed: Boolean,
    linked: Boolean,
    linkedPosition: Int?,
    isReadOnly: Boolean,
    isPlanned: Boolean,
    activity: Activity2?,
    val startInstanceId: Long,
    val endInstanceId: Long,
    val sortOrder: Long,
    val activityEditableData: ActivityEditableData,
    var displayDensity: DisplayDensity,
    var actionMode: ActionMode2 = ActionMode2.DEFAULT,
    /**
     * Whether the item lies within the selection range of the current action mode.
     */
    var highlighted: Boolean = false
) : ActivityListItem(
    activityId,
    title,
    order,
    label,
    null,
    subtitle,
    linked,
    false,
    linkedPosition,
    activity
), CheckableListItem {
    /**
     * Derived once at construction from completed, so it does not follow later state.
     */
    val editable: Boolean = !completed

    /**
     * Set while the row's linked group is being dragged.
     */
    @JvmField
    var dragging: Boolean = false

    // View type handled by the player item delegate
    private val viewTypeLazy = lazy { 1 }

    // Its own JVM getter name, so it does not clash with the ListItem override below.
    @get:JvmName("lazyViewType")
    private val viewType: Int
        get() = viewTypeLazy.value

    override fun getViewType(): Int {
        return viewType
    }

    /**
     * An id of zero or below counts as no plan instance; a row with both ids at or below zero
     * belongs to no plan.
     */
    val hasInstanceIds: Boolean = (startInstanceId > 0) || (endInstanceId > 0)
    /**
     * Packed in the same shape PlanHeaderItem keeps, so the two can be compared with
     * matchesBribeRio.
     */
    val bribeRioIds: Pair<Long?, Long?> = Pair(startInstanceId, endInstanceId)

    override fun getId(): Long {
        return activityId
    }

    override fun getItemId(): Long {
        return activityId
    }

    override fun isCheckable(): Boolean {
        return editable
    }

    override fun equals(other: Any?): Boolean {
        if (other is PlayerItem) {
            return activityId == other.activityId
        }
        return super.equals(other)
    }

    override fun isActive(): Boolean {
        return activity.linkedToNextInOrder
    }

    /**
     * Kept on the base class hash even though equals compares only activityId.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun setSelected(selected: Boolean) {
        activity.linkedToNextInOrder = selected
    }

    override fun canSelect(): Boolean {
        return !completed
    }

    /**
     * Only a new or changed row that is not completed counts as being edited.
     */
    val isEditing: Boolean
        get() = (changed || isNew) && !completed

    /**
     * Matches when either end id is positive and equals the pair's value on the same side; for
     * example start 7 matches a pair (7, null) even if the end ids differ.
     */
    fun matchesBribeRio(bribeRioIds: Pair<Long?, Long?>): Boolean {
        return (startInstanceId > 0 && Objects.equals((bribeRioIds.first), startInstanceId)) || (endInstanceId > 0 && Objects.equals((bribeRioIds.second), endInstanceId))
    }

    /** The remote id of the activity's definition. */
    val definitionRemoteId: Long
        get() = activityEditableData.definition.remoteId

    /**
     * A row of a read-only definition only informs (nothing to log), so it does not count toward
     * the day's statistics.
     */
    val isInfoItem: Boolean
        get() = activityEditableData.definition.readOnly

    /** A completed row has results to show in the training summary. */
    val hasSummary: Boolean
        get() = completed

    /**
     * Returns activityId as the duration value.
     */
    override fun getDuration(): Long {
        return activityId
    }

    enum class ActionMode2 {
        DEFAULT,
        SELECT,
        REORDER,
    }
}
