/*
 * Shows a metric selector list of headers, toggleable metric rows and dividers, each drawn by a
 * delegate keyed 0, 1 or 2. Toggles go to the given listener through the metric row delegate. As
 * the drag callback's move listener it reorders rows in the backing list and tells the
 * RecyclerView.
 */
package meltato.selector.adapter

import android.util.SparseArray
import app.meltato.items.MeltaToListItem
import app.core.list.BaseItemAdapter
import app.core.list.ListItemDelegate

class MeltaToSelectorAdapter(
    private val listener: OnItemToggledListener
) : BaseItemAdapter(), MetricsDragCallback.MoveListener {

    override val delegates = SparseArray<ListItemDelegate>()

    init {
        setHasStableIds(false)
        delegates.put(0, HeaderDelegate())
        delegates.put(1, MetricsItemDelegate(listener))
        delegates.put(2, DividerDelegate())
    }

    // Items can only be moved onto the position of a selected body metric
    override fun moveItem(fromPosition: Int, toPosition: Int): Boolean {
        val item = items[toPosition]
        if (item is MeltaToListItem && item.isSelected) {
            val fromItem = items[fromPosition] as MeltaToListItem
            // A new item with the same metric and selection state is put in place of the dragged
            // instance.
            val itemCopy = MeltaToListItem(fromItem.meltaTo, fromItem.isSelected)
            // Removal first then insert at the target, so moving 2 to 5 leaves the item at index 5
            // with rows 3 to 5 shifted up one.
            items.removeAt(fromPosition)
            items.add(toPosition, itemCopy)
            notifyItemMoved(fromPosition, toPosition)
            return true
        }
        return false
    }

    interface OnItemToggledListener {
        fun onItemToggled(item: MeltaToListItem, newState: Boolean)
    }
}
