/*
 * Draws one numbered day tile per WorkoutEditorDayItem. Creation only inflates the layout into an
 * ItemViewHolder; binding stores the item on the holder, wires a container click listener and
 * styles the tile by the selected flag, filled with the helper colour when selected and outlined
 * with it otherwise.
 */
package app.workout.editor.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.core.view.dpToPx
import app.core.view.inflate
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.view_holder_workout_editor_day.view.*

class WorkoutEditorDayDelegate : ListItemDelegate {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_workout_editor_day)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ItemViewHolder
        // Holders are recycled, so the item is reassigned on every bind to match the row now
        // shown.
        viewHolder.item = item as WorkoutEditorDayItem
        with(viewHolder) {
            itemView.container.setOnClickListener(ItemClickListener(this@with))
            itemView.number.text = item.number.toString()
            if (item.selected) {
                itemView.number.setTextColor(Color.WHITE)
                itemView.color_background.setBackgroundColor(helper.getColor())
            } else {
                itemView.number.setTextColor(ContextCompat.getColor(itemView.context, R.color.fg_text_primary))
                // The border resource is set again on each unselected bind because the selected
                // branch replaces the background with a plain colour; the stroke then needs that
                // drawable to be a GradientDrawable.
                itemView.color_background.setBackgroundResource(R.drawable.workout_editor_day_border)
                (itemView.color_background.background as GradientDrawable).setStroke(
                    1.dpToPx(itemView.context),
                    helper.getColor()
                )
            }
        }
    }
}
