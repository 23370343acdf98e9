package app.dortenor.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activity.plan.list.BribeRioDataModel
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.core.view.inflate
import app.res.drawable.ResLayout
import activity.diary.day.list.ActivityListBuilder
import activity.diary.day.list.ActivityViewHolder

class ActivityListDelegate(
    private val builder: ActivityListBuilder<BribeRioDataModel>
) : ListItemDelegate {

    /**
     * The inflated view is handed to the builder, which creates the holder; binding assumes every
     * item here is a BribeRioDataModel.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        builder.createHolder(parent.inflate(ResLayout.view_holder_activity_list_item)) as ActivityViewHolder

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as ActivityViewHolder).bind(item as BribeRioDataModel)
    }
}
