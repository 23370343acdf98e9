/*
 * Renders the add-day tile in the workout editor list: creation inflates its layout into a
 * WorkoutEditorViewHolder, and each bind attaches a click listener and outlines the tile in the
 * helper's colour.
 */
package app.workout.editor.adapter

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.core.view.dpToPx
import app.core.view.inflate
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.view_holder_workout_editor_add_day.view.*

class AddDayDelegate : ListItemDelegate {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_workout_editor_add_day)
        return WorkoutEditorViewHolder(view)
    }

    // The bound item is not read; every bind redoes the listener and a 1 dp stroke, converted to
    // pixels for the screen density, on a background that must be a GradientDrawable.
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as WorkoutEditorViewHolder).apply {
            itemView.color_background.setOnClickListener(BusClickListener(this))
            (itemView.color_background.background as GradientDrawable).setStroke(
                1.dpToPx(itemView.context),
                helper.getColor()
            )
        }
    }
}
