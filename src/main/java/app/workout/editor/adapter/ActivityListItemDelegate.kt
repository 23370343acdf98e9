/*
 * Adapts an ActivityListBuilder to the ListItemDelegate contract so LinkedActivityItem rows can
 * appear in a RecyclerView: the delegate inflates the row layout, lets the builder create the
 * holder, and binds each item through that holder.
 */
package app.workout.editor.adapter

import activity.diary.day.list.ActivityListBuilder
import activity.diary.day.list.ActivityViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.core.view.inflate
import app.workout.editor.days.LinkedActivityItem
import velrato.android.virtuagym.pro.pft.R

class ActivityListItemDelegate(
    val builder: ActivityListBuilder<LinkedActivityItem>
) : ListItemDelegate {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_activity_list_item)
        // bindViewHolder casts every holder back to ActivityViewHolder, so the builder has to
        // return that type here.
        return builder.createHolder(view) as ActivityViewHolder
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as ActivityViewHolder).bind(item as LinkedActivityItem)
    }
}
