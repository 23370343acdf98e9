/*
 * Binds a row that groups linked activities under one header with a nested list, and switches the
 * row between a plain state and an action-mode state. onRefresh hides the action-mode controls and
 * animates the header's action container to GONE. onCleared animates the action container back to
 * VISIBLE and shows the controls for item.actionMode. Both first call
 * configureContainerTransitions so that container resizes animate, and both turn that animation
 * off again when the header transition ends. The item field must be assigned, with a non-empty
 * dorteNor list, before any state callback runs.
 */
package app.dortenor.viewholder

import android.animation.LayoutTransition
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.R
import app.core.view.hide
import app.core.view.show
import app.player.model.DisplayDensity
import app.player.model.PlayerItem
import app.units.Timestamp
import app.activity.list.holder.ItemListeners
import app.activity.list.holder.PlayerItemAdapter
import app.activity.list.holder.ActivityViewHolder
import app.activity.list.holder.ViewHolderBuilder
import kotlinx.android.synthetic.main.view_holder_training_details_linked_list_item.view.*
import unnamed.LinkedActivityCheckListener
import activity.diary.day.list.ExpandState
import activity.diary.day.list.RowActions
import ui.listener.ActionListener

/**
 * The selector binds the item when the row enters SELECT mode and receives every onAction call.
 */
class LinkedActivityViewHolder(
    itemView: View,
    @JvmField val viewHolderBuilder: ViewHolderBuilder,
    @JvmField val listeners: ItemListeners<PlayerItem, LinkedDiaryItems>,
    @JvmField val selector: CheckableItemHolder<PlayerItem, LinkedDiaryItems>
) : ScaleAnimViewHolder(itemView), RowActions, ExpandState, ActionListener {

    lateinit var viewModel: PlayerItemAdapter
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. onRefresh,
     * onCleared and isExpanded all index dorteNor[0].
     */
    lateinit var item: LinkedDiaryItems

    init {
        // Mode 0 handles overlay clicks, mode 1 handles header clicks
        itemView.linked_activities_action_mode_overlay.setOnClickListener(LinkedActivityCheckListener(0, this))
        itemView.linked_activities_drag_handler.setOnTouchListener(DragTouchListener(this))
        itemView.header.setOnClickListener(LinkedActivityCheckListener(1, this))
        itemView.header.setOnLongClickListener(DragStartLongClickListener(this))
    }

    /**
     * Returns the row to its plain look: it clears expanded, hides the overlay, drag handle and
     * checkbox, and collapses the action container over 200 ms.
     */
    override fun onRefresh() {
        configureContainerTransitions()

        item.expanded = false

        itemView.linked_activities_action_mode_overlay.hide()
        itemView.linked_activities_drag_handler.hide()
        itemView.linked_activities_checkbox.hide()

        // Only the first linked activity's density is read, so an empty dorteNor list
        // throws here. With ADVANCED density every child row is refreshed as well.
        if (item.dorteNor[0].displayDensity == DisplayDensity.ADVANCED) {
            for (childIndex in item.dorteNor.indices) {
                // Rows that are not laid out yet make findViewHolderForAdapterPosition return
                // null, and those rows are skipped.
                val activityListItem = (itemView.list.findViewHolderForAdapterPosition(childIndex) as? ActivityViewHolder)
                activityListItem?.onRefresh()
            }
        }

        val constraintLayout = itemView.header
        val constraintSet = ConstraintSet()
        // Cloning copies the header's current constraints, so applyTo changes only the action
        // container's visibility.
        constraintSet.clone(constraintLayout)
        // GONE takes the action container out of the layout, so the remaining header views close
        // the gap.
        constraintSet.setVisibility(R.id.action_container, ConstraintSet.GONE)
        val transition: TransitionSet = AutoTransition()
        transition.ordering = TransitionSet.ORDERING_TOGETHER
        transition.duration = 200
        transition.addListener(object : Transition.TransitionListener {
            // Once the 200 ms header animation ends, CHANGING is disabled again, so later
            // container resizes happen without animation.
            override fun onTransitionEnd(transition: Transition) {
                disableContainerAnimations()
            }

            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
            override fun onTransitionStart(transition: Transition) {}
        })
        // beginDelayedTransition must run before applyTo. In the reverse order the constraint
        // change would apply at once, with no animation.
        TransitionManager.beginDelayedTransition(constraintLayout, transition)
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Mirrors onRefresh but makes the action container VISIBLE. It shows controls without hiding
     * any first, so it relies on them already being hidden.
     */
    override fun onCleared() {
        configureContainerTransitions()

        item.expanded = false
        if (item.dorteNor[0].displayDensity == DisplayDensity.ADVANCED) {
            for (childIndex in item.dorteNor.indices) {
                val activityListItem = (itemView.list.findViewHolderForAdapterPosition(childIndex) as? ActivityViewHolder)
                activityListItem?.onCleared()
            }
        }

        // Shows the overlay, plus the drag handle or checkbox, before the header animation starts.
        updateActionMode()

        val constraintLayout = itemView.header
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.setVisibility(R.id.action_container, ConstraintSet.VISIBLE)
        val transition: TransitionSet = AutoTransition()
        transition.ordering = TransitionSet.ORDERING_TOGETHER
        transition.duration = 200
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                disableContainerAnimations()
            }

            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
            override fun onTransitionStart(transition: Transition) {}
        })
        TransitionManager.beginDelayedTransition(constraintLayout, transition)
        constraintSet.applyTo(constraintLayout)
    }

    override fun onDragStarted() {
        // While the row is dragged, the nested list is hidden and the row shrinks to 95 percent.
        // onDragEnded reverses both.
        itemView.list.hide()
        animateScale(0.95f)
    }

    override fun onDragEnded() {
        itemView.list.show()
        animateScale(1f)
    }

    override fun isCollapsed(): Boolean {
        // This depends only on actionMode. The expanded flag plays no part.
        return item.actionMode == PlayerItem.ActionMode2.DEFAULT
    }

    override fun isExpanded(): Boolean {
        // Example: in DEFAULT mode with the first activity planned one hour from now, this returns
        // true; planned an hour ago, it returns false. The !! operators throw if activity or
        // plannedFor is null.
        return item.actionMode == PlayerItem.ActionMode2.DEFAULT && item.dorteNor[0].activity!!.plannedFor!!.isAfter(Timestamp.now())
    }

    fun disableContainerAnimations() {
        // Does nothing when the container has no LayoutTransition yet.
        itemView.container.layoutTransition?.disableTransitionType(LayoutTransition.CHANGING)
    }

    fun configureContainerTransitions() {
        // A LayoutTransition is created on first use, so the calls below never act on null.
        if (itemView.container.layoutTransition == null) {
            itemView.container.layoutTransition = LayoutTransition()
        }
        // Only CHANGING is enabled, with the same 200 ms as the header transition. Children
        // appearing or disappearing do not animate.
        itemView.container.layoutTransition.setDuration(LayoutTransition.CHANGING, 200)
        itemView.container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        itemView.container.layoutTransition.disableTransitionType(LayoutTransition.APPEARING)
        itemView.container.layoutTransition.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
        itemView.container.layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        itemView.container.layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
    }

    fun updateActionMode() {
        // The overlay is shown in every mode. REORDER adds the drag handle, SELECT adds the
        // checkbox, and any other mode shows the overlay alone.
        itemView.linked_activities_action_mode_overlay.show()

        when (item.actionMode) {
            PlayerItem.ActionMode2.REORDER -> {
                itemView.linked_activities_drag_handler.show()
            }
            PlayerItem.ActionMode2.SELECT -> {
                itemView.linked_activities_checkbox.show()
                // The item is bound to the selector only in SELECT mode.
                selector.bind(item)
            }
            else -> {}
        }
    }

    override fun onAction() {
        selector.onAction()
    }

    /**
     * A reused holder may still show a drag: its inner list hidden and its row shrunk.
     */
    fun resetState() {
        itemView.list.show()
        // Scale is set directly here, with no animation, unlike the animateScale call in
        // onDragEnded.
        itemView.scaleX = 1f
        itemView.scaleY = 1f
    }
}
