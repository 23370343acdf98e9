package app.core.list

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

abstract class BaseItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    init {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged, so every item's
        // itemId must be unique within the list.
        setHasStableIds(true)
    }

    /**
     * Screens add, move and remove rows in place and then notify the adapter.
     */
    var items: MutableList<ListItem> = ArrayList()
        private set

    open fun setItems(items: List<ListItem>) {
        // A caller's mutable list is kept as is (later changes to it show after a notify);
        // any other list is copied so that rows can still be added and removed.
        this.items = if (items is ArrayList<ListItem>) items else ArrayList(items)
        // A full refresh with no diffing; every visible row is rebound.
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = this.items[position]

    override fun getItemCount() = this.items.count()

    override fun getItemId(position: Int): Long {
        return this.items[position].itemId
    }

    override fun getItemViewType(position: Int): Int {
        return this.items[position].viewType
    }

    /**
     * Delegates keyed by view type
     */
    abstract val delegates: SparseArray<ListItemDelegate>

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A view type with no registered delegate leaves the holder unbound.
        delegates[getItemViewType(position)]?.bindViewHolder(holder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type with no delegate casts null to a non-null holder and throws.
        return delegates[viewType]?.createViewHolder(parent) as RecyclerView.ViewHolder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Holders opting into ListItemReset clear their state before being reused for another
        // item.
        if (holder is ListItemReset) {
            holder.reset()
        }
        super.onViewRecycled(holder)
    }

}
