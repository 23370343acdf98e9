/*
 * Shows goal entries as checkable options in a RecyclerView list, one row per goal with its name
 * and selected state. The diff callback treats two items as the same row when their goal ids
 * match. Each created holder keeps the click listener passed to the adapter, and binding hands
 * that holder and its item to a GoalSelectAction.
 */
package app.goal.select.action

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.view.createItemCallback
import app.core.view.inflate
import app.goal.select.model.GoalItem
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.view_holder_goal_intake.view.*

class GoalIntakeAdapter(private val listener: OnGoalClickListener) :
    ListAdapter<GoalItem, RecyclerView.ViewHolder>(
        createItemCallback(
            { oldItem, newItem ->
                oldItem.goal.goalId == newItem.goal.goalId
            })
    ) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder builds nothing but GoalViewHolder and the
        // adapter has no other view types.
        val goalViewHolder = holder as GoalViewHolder
        val goalItem = getItem(position)
        goalViewHolder.view.option.setText(goalItem.goal.name)
        // The checked state comes from the item's selected flag, and the GoalSelectAction gets
        // both the holder, which carries the listener, and the bound item.
        goalViewHolder.view.option.setChecked(
            goalItem.selected,
            true,
            GoalSelectAction(goalViewHolder, goalItem)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GoalViewHolder(
            parent.inflate(
                R.layout.view_holder_goal_intake
            ), listener
        )
    }

    interface OnGoalClickListener {
        fun onGoalClicked(goalItem: GoalItem)
    }

    // The listener lives on the holder, so code that only receives a holder can still reach the
    // fragment's click handler.
    class GoalViewHolder(val view: View, val listener: OnGoalClickListener) :
        RecyclerView.ViewHolder(view)

    companion object
}
