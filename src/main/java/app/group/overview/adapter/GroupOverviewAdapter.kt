/*
 * Feeds a list of ListItem entries to a RecyclerView, sending each row to a delegate chosen by the
 * item's view type. The items and both offsets are public mutable state set from outside. The
 * adapter itself never reads the offsets; GroupOverviewItemDecoration uses them for column parity.
 */
package app.group.overview.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.list.item.subheader.SubHeaderDelegate

class GroupOverviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var startOffset = 0
    var endOffset = 0
    var items: MutableList<ListItem> = mutableListOf()
    val delegates = SparseArray<ListItemDelegate>()

    init {
        // View type 1: sub header, view type 2: group item
        delegates.apply {
            put(1, SubHeaderDelegate())
            put(2, GroupOverviewAdapterDelegate())
        }

        // Stable ids come from each item's itemId, so items should carry distinct ids for
        // RecyclerView to match rows across updates.
        setHasStableIds(true)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].itemId

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A view type with no registered delegate leaves the holder unbound instead of throwing.
        delegates[items[position].viewType]?.bindViewHolder(holder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = delegates[viewType]?.createViewHolder(parent) as RecyclerView.ViewHolder

    companion object
}
